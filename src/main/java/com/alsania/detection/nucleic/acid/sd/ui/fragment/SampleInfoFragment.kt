/*
 * Shows one stored sample and the people in it as an Epoxy list, and offers a menu to restore the
 * sample to the record list or to delete it. Mavericks calls invalidate on each
 * SampleInfoViewModel state change, and invalidate rebuilds the list from state.sampleInfo. The
 * menu reads the current state when it opens. Restoring first reports the people through HSTUtil
 * when MeshApplication.isProductAll() is true. Both restore and delete are done by the view model,
 * whose callbacks close the loading indicator and navigate up.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.ui.util.BusinessUtil
import com.alsania.detection.nucleic.acid.sd.ui.util.HSTUtil
import com.alsania.detection.nucleic.acid.sd.ui.view.sampleRecordItemView
import com.alsania.detection.nucleic.acid.sd.ui.view.sampleRecordPeopleItemView
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleInfoViewModel
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView.TextItemView
import io.objectbox.Box
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SampleInfoFragment : BaseFragment(), MavericksView {

    /**
     * These lazy lookups read the fragment's view, and lazy keeps the first result, so reading
     * them before the view exists would cache null.
     */
    private val topbar by lazy { view?.findViewById<QMUITopBar>(R.id.topbar) }
    private val ervList by lazy { view?.findViewById<EpoxyRecyclerView>(R.id.erv_list) }

    // Get BOX
    private val sampleInfoBox: Box<SampleInfo> by lazy { ObjectBox.boxStore.boxFor() }

    /**
     * Scoped to this fragment; its state carries the sampleInfo entity that the list and menu
     * read.
     */
    private val viewModel: SampleInfoViewModel by fragmentViewModel()

    override fun getLayoutId(): Int = R.layout.frg_sample_info

    override fun initViews() {
        topbar?.setTitle(R.string.sample_info)
        topbar?.addLeftBackImageButton()?.setOnClickListener {
            navigateUp()
        }
        topbar?.addRightImageButton(R.mipmap.ic_menu_white, R.id.id_top_bar_menu)?.setOnClickListener {
            showActionMenuDialog()
        }
    }

    /**
     * Runs after every state change, so the entity is attached to sampleInfoBox each time, letting
     * ObjectBox load relations such as people from the store.
     */
    override fun invalidate(): Unit = withState(viewModel) { state ->
        val sampleInfo = state.sampleInfo
        sampleInfoBox.attach(sampleInfo)

        // Builds one header row for the sample tube, then one row per person. Row ids join the
        // entity id with the tube or card number, so sample 5 with tube ABC gets "5-ABC".
        ervList?.withModels {
            sampleInfo.let { sample ->
                sampleRecordItemView {
                    val sampleDate = sample.sampleTube
                    id("${sample.id}-${sampleDate}")
                    sampleInfo(sampleDate)
                    itemEdit(false)
                }

                sample.people.forEach { people ->
                    val peopleCardNumStr = BusinessUtil.getCardNumString(people.cardNo, people.isShowCard)
                    sampleRecordPeopleItemView {
                        id("${people.id}-${people.cardNo}")
                        onCloud(people.upload)
                        userName(people.name)
                        userCardNum(peopleCardNumStr)
                        // Asks the view model to toggle visibility for this card number; the new
                        // state calls invalidate again, and getCardNumString rebuilds the text
                        // from isShowCard.
                        cardNumClickListener { _ ->
                            viewModel.changeCardNumShowStatus(people.cardNo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Back press and outside taps cannot close this menu, so only its items dismiss it.
     */
    private fun showActionMenuDialog() = withState(viewModel) { state ->
        QMUIDialog.MenuDialogBuilder(context)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .apply {
                val data = state.sampleInfo

                // Restore is offered when upload is false or null, since only true hides it.
                if (data.upload != true) {
                    addItem({ context ->
                        TextItemView(
                            context,
                            context?.getString(R.string.sample_recover_to_record_action)
                        ).apply {
                            context?.let {
                                setTextColor(context.getColor(R.color.main_color))
                            }
                        }
                    }) { dialog, _ ->
                        dialog.dismiss()
                        recoverToSampleRecord(data)
                    }
                }

                addItem({ context ->
                    TextItemView(
                        context,
                        context?.getString(R.string.common_delete)
                    ).apply {
                        context?.let {
                            setTextColor(context.getColor(R.color.delete_warning_color))
                        }
                    }
                }) { dialog, _ ->
                    dialog.dismiss()
                    // Deleting needs a second, confirming dialog before anything is removed.
                    showDeleteSampleTipDialog()
                }

                addItem(context?.getString(R.string.common_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            .create()
            .show()
    }

    private fun recoverToSampleRecord(sampleInfo: SampleInfo) {
        if (MeshApplication.isProductAll()) {
            // The report runs on the IO dispatcher, and its callback restores the sample whether
            // or not the report succeeded.
            lifecycleScope.launch(Dispatchers.IO) {
                val apiService = viewModel.apiService
                HSTUtil.hstSamplePeopleReport(apiService, sampleInfo) { isSuccess, content ->
                    if (!isSuccess)
                        // A failed report only shows a toast; the empty string is used if the
                        // fragment has no context.
                        showToast(context?.getString(R.string.sample_people_hst_sync_error) ?: "")

                    recoverToSampleRecord()
                }
            }
        } else {
            recoverToSampleRecord()
        }
    }

    /**
     * The view model's callback closes loading, confirms with a toast and leaves the screen.
     */
    private fun recoverToSampleRecord() {
        viewModel.recoverToSampleRecord {
            dismissLoading()
            showToast(R.string.sample_recover_success_tip)
            navigateUp()
        }
    }

    private fun showDeleteSampleTipDialog() {
        // Returns without showing the dialog when the activity is missing or destroyed.
        if (lifecycleActivity == null || lifecycleActivity?.isDestroyed == true) {
            return
        }
        QMUIDialog.MessageDialogBuilder(lifecycleActivity)
            .setTitle(R.string.common_warning)
            .setMessage(R.string.sample_delete_confirm_tip)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                dialog.dismiss()

                // Loading stays visible until the view model reports the delete is done, then the
                // fragment navigates up.
                showLoading()
                viewModel.deleteSampleInfo {
                    dismissLoading()
                    navigateUp()
                }
            }
            .addAction(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
