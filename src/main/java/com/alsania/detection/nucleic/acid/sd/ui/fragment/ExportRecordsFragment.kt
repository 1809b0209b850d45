/*
 * Lists exported spreadsheet files from the view model's state and lets the user share or delete
 * each one. Mavericks calls invalidate on state changes; it sets the loading indicator from the
 * request status, then rebuilds the Epoxy rows. A delete goes through a confirmation dialog, then
 * the view model's deleteExcelFile, whose boolean callback picks the toast text.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseActivity
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.ui.view.commonEmptyView
import com.alsania.detection.nucleic.acid.sd.ui.view.exportRecordItemView
import com.alsania.detection.nucleic.acid.sd.viewmodel.ExcelFileModel
import com.alsania.detection.nucleic.acid.sd.viewmodel.ExportRecordsViewModel
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class ExportRecordsFragment : BaseFragment(), MavericksView {

    /**
     * Both views are looked up lazily from the inflated root; lazy keeps its first result, so a
     * lookup made while view is null stays null.
     */
    private val topbar by lazy { view?.findViewById<QMUITopBar>(R.id.topbar) }
    private val epoxyRecyclerView by lazy { view?.findViewById<EpoxyRecyclerView>(R.id.erv_export_list) }

    private val viewModel: ExportRecordsViewModel by fragmentViewModel()

    override fun getLayoutId() = R.layout.frg_export_records

    override fun initViews() {
        initTopBar()
    }

    private fun initTopBar() {
        topbar?.setTitle(R.string.export_record)
        topbar?.addLeftBackImageButton()?.setOnClickListener { navigateUp() }
    }

    /**
     * While dataRequest is Loading, this returns early so the list is not rebuilt; any other
     * status, including failure, hides the loader and renders fileDataList.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (state.dataRequest) {
            is Loading -> {
                showLoading()
                return@withState
            }
            is Success -> dismissLoading()
            else -> dismissLoading()
        }
        epoxyRecyclerView?.withModels {
            // An empty list renders one placeholder row instead of file rows.
            if (state.fileDataList.isEmpty()) {
                commonEmptyView {
                    this.id("commonEmptyView")
                }
            } else {
                state.fileDataList.forEach { excelFileModel ->
                    exportRecordItemView {
                        // Rows are keyed by file name, which Epoxy uses to match rows between
                        // rebuilds.
                        id(excelFileModel.fileName)
                        fileName(excelFileModel.fileName)
                        deleteClickListener { _ ->
                            showDeleteFileTipDialog(excelFileModel)
                        }
                        // Sharing only works when the host activity is a BaseActivity; otherwise
                        // the tap does nothing.
                        shareClickListener { _ ->
                            (lifecycleActivity as? BaseActivity)?.shareFile(excelFileModel.filePath)
                        }
                    }
                }
            }
        }
    }

    private fun showDeleteFileTipDialog(file: ExcelFileModel) {
        QMUIDialog.MessageDialogBuilder(lifecycleActivity)
            .setTitle(R.string.common_warning)
            .setMessage(R.string.sample_delete_excel_confirm_tip)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                dialog.dismiss()
                // The loader stays up until the view model calls back, and the callback hides it
                // whether the delete worked or not.
                showLoading()
                viewModel.deleteExcelFile(file){
                    dismissLoading()
                    // The callback's flag picks the success or failure message, and both include
                    // the file name.
                    val msg = if (it) {
                        getString(R.string.sample_export_record_delete_success, file.fileName)
                    } else {
                        getString(R.string.sample_export_record_delete_failure, file.fileName)
                    }
                    showToast(msg)
                }
            }
            .addAction(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
