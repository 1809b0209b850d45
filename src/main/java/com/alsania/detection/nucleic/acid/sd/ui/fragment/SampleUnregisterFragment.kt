/*
 * Shows the unfinished sample tubes from the view model's state, and lets the user delete one or
 * open it for registration. Each resume asks the view model to reload the list. Mavericks then
 * calls invalidate, which rebuilds the Epoxy models from sampleTempList. Tapping an item builds a
 * SampleTubeInfo from the matching state entry and queries ObjectBox off the main thread for a
 * stored SampleInfo with the same tube. It opens the register page only when no such record
 * exists. Deletion goes through a confirmation dialog that passes the tube to the view model.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.text.TextUtils
import android.text.format.DateFormat
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo_
import com.alsania.detection.nucleic.acid.sd.ext.navigateTo
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.ui.view.commonEmptyView
import com.alsania.detection.nucleic.acid.sd.ui.view.sampleTempItemView
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleTubeInfo
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleUnregisterViewModel
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SampleUnregisterFragment : BaseFragment(), MavericksView {

    private val viewModel: SampleUnregisterViewModel by fragmentViewModel()

    /**
     * The lazy value is fixed at first access, so these views must first be read after the
     * fragment's view exists, or they stay null.
     */
    private val topbar by lazy {
        view?.findViewById<QMUITopBar>(R.id.topbar)
    }
    private val ervList by lazy {
        view?.findViewById<EpoxyRecyclerView>(R.id.erv_list)
    }

    override fun getLayoutId(): Int = R.layout.frg_sample_unregister

    override fun initViews() {
        topbar?.setTitle(R.string.sample_unregister)
        topbar?.addLeftBackImageButton()?.setOnClickListener { navigateUp() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list whenever the fragment comes back to the
        // foreground, such as after returning from the register page.
        viewModel.loadUndoneSample()
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            ervList?.withModels {
                if (state.sampleTempList.isEmpty()) {
                    commonEmptyView {
                        id("commonEmptyView")
                    }
                } else {
                    state.sampleTempList.forEach {
                        sampleTempItemView {
                            // The id joins the tube and the people count, so a count change gives
                            // a new id. For example, tube A1 with 3 people becomes "A1-3".
                            id("${it.sampleTube}-${it.people.size}")
                            sampleInfoTemp(it)
                            deleteClickListener { sampleTube ->
                                showSampleTempDeleteDialog(sampleTube)
                            }
                            clickListener { sampleTube ->
                                toSamplePage(sampleTube)
                            }
                        }
                    }
                }
            }
        }
    }

    fun showSampleTempDeleteDialog(sampleTube: String?) {
        // A null or empty tube shows no dialog, which is what keeps the non-null assertion in the
        // delete action from failing.
        if (TextUtils.isEmpty(sampleTube)) return

        QMUIDialog.MessageDialogBuilder(context)
            .setMessage(
                context?.getString(
                    R.string.sample_temp_info_delete_tip,
                    sampleTube
                ) ?: ""
            )
            .setTitle(R.string.common_warning)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .addAction(
                0, R.string.common_delete, 2
            ) { dialog, _ ->
                dialog.dismiss()
                viewModel.removeTempSampleInfo(sampleTube!!)
            }
            .create().show()
    }

    fun toSamplePage(sampleTube: String) {
        withState(viewModel) { state ->
            val temp = state.sampleTempList.firstOrNull {
                it.sampleTube == sampleTube
            } ?: return@withState

            showLoading()
            // A missing sample date falls back to the current time formatted as yyyy-MM-dd
            // HH:mm:ss, and a missing zddqCat defaults to "1".
            val sampleTubeInfo = SampleTubeInfo(
                temp.sampleType, temp.sampleTube,
                temp.sampleDate ?: DateFormat.format(
                    "yyyy-MM-dd HH:mm:ss", Date()
                ).toString(),
                temp.zddqCat ?: "1",
                temp.people
            )
            // The loading indicator shown above is dismissed inside this call once the database
            // check finishes.
            checkSampleScanResult(sampleTubeInfo)
        }
    }

    // Opens the register page only if no sample with this tube is stored yet.
    private fun checkSampleScanResult(sampleTubeInfo: SampleTubeInfo): Job =
        lifecycleScope.launch(Dispatchers.IO) {
            val sampleTube = sampleTubeInfo.sampleTube
            // The ObjectBox query runs on the IO dispatcher to keep the blocking database read off
            // the main thread.
            val existing = ObjectBox.boxStore.boxFor(SampleInfo::class.java).query()
                .equal(SampleInfo_.sampleTube, sampleTube).build().find()

            // Navigation, toasts and dismissing the loading indicator touch the UI, so they are
            // posted back to the main dispatcher.
            lifecycleScope.launch(Dispatchers.Main) {
                dismissLoading()

                if (existing.isEmpty()) {
                    navigateTo(
                        R.id.action_nav_fragment_sampleRegisterSub, sampleTubeInfo
                    )
                } else {
                    // An existing record with this tube blocks a second registration, and the user
                    // stays on the list.
                    showToast(R.string.sample_scan_exist_tip)
                }
            }
        }
}
