/*
 * Shows the samples that have already been uploaded, grouped by package number, in an Epoxy list
 * driven by a Mavericks view model. Each package header folds or unfolds its own samples, and a
 * top-bar button folds or unfolds them all. onResume asks the view model to load the data, and
 * each state change runs invalidate, which rebuilds the list from sampleInfoGroup and
 * packageFoldGroup. A package with a non-blank number has an action menu that can upload its
 * samples again or export them to an Excel file that is then shared. A loading indicator stays up
 * while the upload callback or the export listener is pending.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseActivity
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.ext.navigateTo
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.ui.util.BusinessUtil
import com.alsania.detection.nucleic.acid.sd.ui.view.commonEmptyView
import com.alsania.detection.nucleic.acid.sd.ui.view.sampleInfoItemView
import com.alsania.detection.nucleic.acid.sd.ui.view.samplePackageItemView
import com.alsania.detection.nucleic.acid.sd.util.ConstErrorUtils
import com.alsania.detection.nucleic.acid.sd.util.GlobalActionUtils
import com.alsania.detection.nucleic.acid.sd.util.SampleExcelExportListener
import com.alsania.detection.nucleic.acid.sd.util.SampleExcelExportUtils
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleUploadedState
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleUploadedViewModel
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView
import io.objectbox.Box

class SampleUploadedFragment : BaseFragment(), MavericksView {

    /**
     * Looked up lazily from view, and lazy caches its first result, so a first read before the
     * view exists would store null for good.
     */
    private val topbar: QMUITopBar? by lazy { view?.findViewById<QMUITopBar>(R.id.topbar) }
    /**
     * Assigned in initViews. Until then it is null and the fold observer cannot change its icon.
     */
    private var allFoldBtn: QMUIAlphaImageButton? = null
    private val ervList: EpoxyRecyclerView? by lazy { view?.findViewById<EpoxyRecyclerView>(R.id.erv_list) }

    /**
     * Used only to attach sample entities before invalidate reads their people relation.
     */
    private val sampleInfoBox: Box<SampleInfo> by lazy { ObjectBox.boxStore.boxFor(SampleInfo::class.java) }
    private val viewModel by fragmentViewModel(SampleUploadedViewModel::class)

    override fun getLayoutId() = R.layout.frg_sample_uploaded

    override fun initViews() {

        topbar?.let {
            it.setTitle(R.string.sample_uploaded)
            it.addLeftBackImageButton()?.setOnClickListener { navigateUp() }
        }

        /* 对所有样本组作展开/折叠的操作 */
        allFoldBtn = topbar?.addRightImageButton(R.mipmap.ic_folder_open, R.id.id_top_bar_ic_fold)
        // The fold flags live in the view model, and the click only asks it to flip them. The icon
        // is then updated by the observer in initViewModelObserver.
        allFoldBtn?.setOnClickListener { viewModel.changeAllPackageFoldStatus() }
    }

    override fun initViewModelObserver() {

        // UniqueOnly with this id keeps the same value from being delivered again when the
        // subscription is re-created. A true value shows the closed white folder, and false shows
        // the open one.
        viewModel.onEach(SampleUploadedState::isAllFold, UniqueOnly("isAllFold")) {
            allFoldBtn?.setImageResource(if (it) R.mipmap.ic_folder_white else R.mipmap.ic_folder_open_white)
        }
    }

    /**
     * Reloads on every resume, so the list is fetched again after coming back from a sample's
     * detail page.
     */
    override fun onResume() {
        super.onResume()

        /* 页面恢复时拉取已上传的样本数据 */
        viewModel.loadUploadedSample()
    }

    override fun invalidate() {
        withState(viewModel) {

            ervList?.withModels {
                // With no groups at all, only the empty view is built, and the return skips the
                // header loop.
                if (it.sampleInfoGroup.isEmpty()) {
                    commonEmptyView {
                        id("commonEmptyView")
                    }

                    return@withModels
                }

                // Headers appear in the map's key order. The id joins position and key, so the key
                // "P01" at position 2 gives "2-P01", and a null key gives a string ending in
                // "null".
                it.sampleInfoGroup.keys.forEachIndexed { index, packageNo ->

                    samplePackageItemView {
                        id("$index-$packageNo")
                        // A null or blank package number is shown as "---" and gets no action
                        // button.
                        packageNo(if (packageNo.isNullOrBlank()) "---" else packageNo)
                        showAction(!packageNo.isNullOrBlank())
                        // The blank check is repeated here, so a blank package never opens the
                        // action menu even if this listener fires.
                        actionClickListener { _ ->
                            if (!packageNo.isNullOrBlank()) {
                                showPackageAction(packageNo)
                            }
                        }
                        // Blank packages can still be folded, because this listener has no blank
                        // check.
                        clickListener { _ -> viewModel.changePackageFoldStatus(packageNo) }
                    }

                    /* 只向下渲染打开[isFolding = false]状态的项目 */
                    if (it.packageFoldGroup[packageNo] != true) {
                        // Only an explicit true hides a package, so a package missing from
                        // packageFoldGroup is shown unfolded.
                        it.sampleInfoGroup[packageNo]?.forEach { item ->
                            // 访问 people 关系前先 attach 到 Box
                            sampleInfoBox.attach(item)
                            // Computed per item on every rebuild, after the attach above.
                            val sampleInfoRatio = BusinessUtil.getSampleType(item)

                            sampleInfoItemView {
                                // Joins entity id and tube, so id 12 with tube "T5" gives "12-T5".
                                id("${item.id}-${item.sampleTube}")
                                sampleInfo(item.sampleTube)
                                sampleInfoRatio(sampleInfoRatio)
                                // Reading people.size loads the relation, which is why the attach
                                // above must come first.
                                sampleInfoPeopleCount(item.people.size)
                                sampleInfoUploaded(item.upload)
                                // Passes the whole SampleInfo item to the sample info destination.
                                clickListener { _ ->
                                    navigateTo(R.id.action_nav_fragment_sample_info, item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showPackageAction(packageNo: String) {
        // The menu cannot be dismissed by back or an outside touch, so the user must pick upload,
        // export or cancel. Upload goes through a confirmation dialog first, while export starts
        // at once.
        QMUIDialog.MenuDialogBuilder(context)
            .setTitle(context?.getString(R.string.sample_package_action_title, packageNo))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addItem({ context ->
                QMUIDialogMenuItemView.TextItemView(context, context?.getString(R.string.sample_package_upload)).also {
                    context?.let { ctx ->
                        it.setTextColor(ctx.getColor(R.color.main_color))
                    }
                }
            }) { dialog, _ ->
                dialog.dismiss()

                // The menu is dismissed before the confirmation dialog opens, so only one dialog
                // is shown at a time.
                showSampleUploadTipDialog(packageNo)
            }
            .addItem({ context ->
                QMUIDialogMenuItemView.TextItemView(context, context?.getString(R.string.sample_package_export)).also {
                    context?.let { ctx ->
                        it.setTextColor(ctx.getColor(R.color.main_color))
                    }
                }
            }) { dialog, _ ->
                dialog.dismiss()

                exportExcel(packageNo)
            }
            .addItem(context?.getString(R.string.common_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * The state is read once, when the dialog is built, so confirming uploads the package's list
     * from that moment even if the state changes while the dialog is open.
     */
    private fun showSampleUploadTipDialog(packageNo: String): QMUIDialog =
        withState(viewModel) {

            QMUIDialog.MessageDialogBuilder(lifecycleActivity)
                .setTitle(R.string.common_warning)
                .setMessage(R.string.sample_upload_retry_tip)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(0, R.string.common_confirm, 2) { dialog, _ ->

                    dialog.dismiss()
                    // The loading indicator is dismissed first thing in the callback, whatever the
                    // result.
                    showLoading()

                    // If the package is missing from the state, the view model receives an empty
                    // list instead of null.
                    viewModel.uploadSampleInfo(packageNo, it.sampleInfoGroup[packageNo] ?: emptyList()) { success, code, msg ->

                        dismissLoading()

                        if (success) {

                            showToast(R.string.common_upload_success)

                        } else {

                            // An expired token shows the token-invalid dialog instead of a toast.
                            if (code == ConstErrorUtils.TOKEN_EXPIRED) {
                                GlobalActionUtils.showTokenInvalidTipDialog(lifecycleActivity)
                            } else {
                                // A failure without a message falls back to the generic
                                // upload-failed string.
                                if (msg.isNullOrBlank()) {
                                    showToast(R.string.common_upload_fail)
                                } else {
                                    showToast(msg)
                                }
                            }
                        }
                    }
                }
                .addAction(R.string.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    private fun exportExcel(packageNo: String) {
        withState(viewModel) {
            val sampleInfoList = it.sampleInfoGroup[packageNo] ?: emptyList()
            // An empty or missing package returns with no feedback and never calls the export
            // utility.
            if (sampleInfoList.isEmpty()) {
                return@withState
            }

            // 导出excel表格
            SampleExcelExportUtils.exportExcel(
                context, packageNo, sampleInfoList,
                object : SampleExcelExportListener {

                    override fun onStart() {
                        showLoading()
                    }

                    // The file is shared only when the host activity is a BaseActivity. The
                    // message toast is optional and shown after sharing starts.
                    override fun onSuccess(fileName: String, msg: String?) {
                        dismissLoading()

                        (lifecycleActivity as? BaseActivity)?.shareFile(fileName)

                        if (!msg.isNullOrBlank()) {
                            showToast(msg)
                        }
                    }

                    // A failure with a blank message only removes the loading indicator and shows
                    // nothing else.
                    override fun onFail(msg: String?) {
                        dismissLoading()

                        if (!msg.isNullOrBlank()) {
                            showToast(msg)
                        }
                    }
                }
            )
        }
    }
}
