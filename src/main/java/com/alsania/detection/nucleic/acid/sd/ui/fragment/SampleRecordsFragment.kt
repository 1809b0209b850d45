/*
 * Lists the local sample records from SampleRecordsViewModel, each followed by one row per person,
 * and lets the user search, select, delete or upload them. Typing stores the search key and starts
 * a search. The shown list is the full list when the key is blank and the search results
 * otherwise, and the select-all label, the selection and both actions all work on that shown list.
 * Upload uses a random UUID as the package number in only-upload mode. Otherwise it asks for a
 * package number and may first check with the server that it is unused. The outcome of every
 * action is reported in a toast, and the list is reloaded on each resume.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.text.Editable
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.ui.util.BusinessUtil
import com.alsania.detection.nucleic.acid.sd.ui.view.SampleRecordItemViewModel_
import com.alsania.detection.nucleic.acid.sd.ui.view.commonEmptyView
import com.alsania.detection.nucleic.acid.sd.ui.view.sampleRecordPeopleItemView
import com.alsania.detection.nucleic.acid.sd.util.GlobalActionUtils
import com.alsania.detection.nucleic.acid.sd.util.SampleTextWatcher
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleRecordsState
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleRecordsViewModel
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import io.objectbox.kotlin.boxFor
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 登记记录: 未上传、未删除的样本, 搜索、选择、上传、删除
 */
class SampleRecordsFragment : BaseFragment(), MavericksView {

    private val viewModel: SampleRecordsViewModel by fragmentViewModel()

    /**
     * Lazy lookups are cached on first access, so they must first be read after the view is
     * created.
     */
    private val topbar: QMUITopBar? by lazy { view?.findViewById(R.id.topbar) }
    private val etSearch: EditText? by lazy { view?.findViewById(R.id.et_sample_search) }
    private val ervList: EpoxyRecyclerView? by lazy { view?.findViewById(R.id.erv_list) }
    private val tvSelectAll: TextView? by lazy { view?.findViewById(R.id.tv_select_all) }

    override fun getLayoutId() = R.layout.frg_sample_records

    override fun initViews() {
        topbar?.setTitle(R.string.sample_records)
        topbar?.addLeftBackImageButton()?.setOnClickListener { navigateUp() }
        etSearch?.addTextChangedListener(object : SampleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val key = s?.toString()?.trim()
                // Both calls are needed: the key decides which list shownList returns, and the
                // search fills the search result list.
                viewModel.setSearchKey(key)
                viewModel.searchSampleInfo(key)
            }
        })
        // Selection is toggled in the view model, and the label set in invalidate follows
        // state.isSelectAll.
        tvSelectAll?.setOnClickListener { viewModel.switchSelectAll() }
        view?.findViewById<View>(R.id.btn_delete)?.setOnClickListener { delete() }
        view?.findViewById<View>(R.id.btn_upload)?.setOnClickListener { upload() }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so records changed on other screens show on return.
        viewModel.reloadSampleInfo()
    }

    /**
     * For example, a null key or "  " shows sampleInfoList, while "张" shows searchSampleInfoList.
     */
    private fun shownList(state: SampleRecordsState) =
        if (state.searchKey.isNullOrBlank()) state.sampleInfoList else state.searchSampleInfoList

    override fun invalidate(): Unit = withState(viewModel) { state ->
        tvSelectAll?.setText(if (state.isSelectAll && shownList(state).isNotEmpty()) R.string.sample_unselect_all else R.string.sample_select_all)
        // The box is used to attach each sample so that its people relation can be read.
        val box = ObjectBox.boxStore.boxFor<SampleInfo>()
        ervList?.withModels {
            val list = shownList(state)
            if (list.isEmpty()) {
                commonEmptyView { id("commonEmptyView") }
            }
            list.forEach { sample ->
                box.attach(sample)
                // The "sample-" and "people-" id prefixes keep sample rows and people rows from
                // sharing an Epoxy id.
                SampleRecordItemViewModel_()
                    .id("sample-${sample.id}")
                    .sampleInfo(sample.sampleTube)
                    .searchKey(state.searchKey)
                    .itemSelected(sample.isSelected)
                    .itemEdit(true)
                    .selectClickListener { _ -> viewModel.changeSelect(sample) }
                    .addTo(this)
                // Person rows follow their sample's row and are built from the relation that was
                // attached above.
                sample.people.forEach { people ->
                    sampleRecordPeopleItemView {
                        id("people-${sample.id}-${people.id}")
                        userName(people.name)
                        // The card number is shown full or masked according to people.isShowCard,
                        // which the click below toggles.
                        userCardNum(BusinessUtil.getCardNumString(people.cardNo, people.isShowCard))
                        searchKey(state.searchKey)
                        onCloud(people.upload)
                        // The person is identified to the view model by the sample id and card
                        // number, not by its own id.
                        cardNumClickListener { _ -> viewModel.changeCardNumShowStatus(sample.id, people.cardNo) }
                    }
                }
            }
        }
    }

    /**
     * Only selected items of the shown list count, so items selected earlier but hidden by the
     * current search are neither deleted nor uploaded.
     */
    private fun selected(): List<SampleInfo> = withState(viewModel) { state -> shownList(state).filter { it.isSelected } }

    private fun delete() {
        // With nothing selected the user gets a tip and no dialog opens.
        val selected = selected()
        if (selected.isEmpty()) {
            showToast(R.string.sample_select_empty_tip)
            return
        }
        // Deletion happens only after the user confirms it in the warning dialog.
        QMUIDialog.MessageDialogBuilder(context)
            .setTitle(R.string.common_warning)
            .setMessage(R.string.sample_records_delete_tip)
            .addAction(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .addAction(0, R.string.common_delete, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                dialog.dismiss()
                // The toast is launched on the main dispatcher whatever thread the callback runs
                // on, and an empty message shows no toast.
                viewModel.deleteSampleInfo(selected) { _, message ->
                    lifecycleScope.launch(Dispatchers.Main) { if (message.isNotEmpty()) showToast(message) }
                }
            }
            .show()
    }

    /**
     * 上传选中的记录: "记录仅上传"时不填包号; 否则填写包号, "包码管码验证"打开时包号不能已被使用
     */
    private fun upload() {
        // An empty selection shows the same tip as delete and stops there.
        val selected = selected()
        if (selected.isEmpty()) {
            showToast(R.string.sample_select_empty_tip)
            return
        }
        // In only-upload mode a random UUID stands in for the package number and no dialog is
        // shown.
        if (GlobalActionUtils.getOnlyUploadStatus()) {
            upload(UUID.randomUUID().toString(), selected)
            return
        }
        // The builder is kept in a val so the confirm action can read its edit text.
        val builder = QMUIDialog.EditTextDialogBuilder(context)
        builder.setTitle(R.string.sample_package_no_hint)
            .setPlaceholder(R.string.sample_package_no_hint)
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .addAction(R.string.common_confirm) { dialog, _ ->
                val packageNo = builder.editText.text.toString().trim()
                // An empty package number returns before dismiss, so the dialog stays open for
                // input.
                if (packageNo.isEmpty()) return@addAction
                dialog.dismiss()
                // When package validation is off, the number is used without asking the server.
                if (!GlobalActionUtils.getPackageValidStatus()) {
                    upload(packageNo, selected)
                    return@addAction
                }
                // A number that already exists only shows a tip, and nothing is uploaded; the
                // second callback value is ignored.
                viewModel.checkPackageNoExist(packageNo) { exists, _ ->
                    if (exists) showToast(R.string.sample_package_no_exist_tip) else upload(packageNo, selected)
                }
            }
            .show()
    }

    /**
     * Shows the loading view, which the callback dismisses whatever the outcome.
     */
    private fun upload(packageNo: String, selected: List<SampleInfo>) {
        showLoading()
        viewModel.uploadSampleInfo(packageNo, selected) { isSuccess, _, message ->
            dismissLoading()
            // On failure the toast shows the message from the view model, or the generic
            // upload-fail text when that message is null.
            if (isSuccess) showToast(R.string.common_upload_success) else showToast(message ?: getString(R.string.common_upload_fail))
        }
    }
}
