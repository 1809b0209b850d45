/*
 * Builds a settings screen with two toggle items and a data-size item that can purge sample
 * records. Each toggle reads its state from GlobalActionUtils when the list is built. A tap flips
 * the state through the matching change call and shows the value that call returns. The size item
 * shows the ObjectBox store's size on disk in KB. Tapping it opens a warning dialog, then
 * showCleanConfirmDialog counts the samples flagged delete or upload and their people, and a
 * second confirm passes those lists to cleanDatabase, which removes them and refreshes the size
 * label.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo_
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.util.GlobalActionUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

class SettingFragment : BaseFragment() {

    /**
     * Both views are looked up lazily from the fragment's root view on first use, which is
     * initViews; a lazy delegate caches its first result, so a null found then stays null and
     * every later use becomes a no-op.
     */
    private val topbar by lazy { view?.findViewById<QMUITopBar>(R.id.topbar) }
    private val glvSetting by lazy { view?.findViewById<QMUIGroupListView>(R.id.glv_Setting) }
    /**
     * Kept as a field so cleanDatabase can rewrite its size text after a purge.
     */
    private var objectBoxItem: QMUICommonListItemView? = null

    /**
     * The layout must contain the topbar and glv_Setting ids, or both lazy lookups yield null.
     */
    override fun getLayoutId() = R.layout.frg_setting

    override fun initViews() {
        initTopBar()
        initGlvSetting()
    }

    private fun initTopBar() {
        topbar?.let {
            it.setTitle(R.string.setting_title)
            // The back button only pops the navigation stack.
            it.addLeftBackImageButton().setOnClickListener {
                navigateUp()
            }
        }
    }

    private fun initGlvSetting() {

        // The NFC item is built but not added to the section below
        val itemNfcSetting = glvSetting?.createItemView("开启 NFC")?.apply {
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            orientation = QMUICommonListItemView.HORIZONTAL
        }
        val itemNfcSettingListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val intent = Intent(Settings.ACTION_NFC_SETTINGS)
                startActivity(intent)
            }
        }

        val itemUploadSwitch = glvSetting?.createItemView("记录仅上传")?.apply {
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            orientation = QMUICommonListItemView.HORIZONTAL
            // The detail text starts from the stored status, so the label is right before any tap.
            detailText = getSwitchDesc(GlobalActionUtils.getOnlyUploadStatus())
        }
        val itemUploadSwitchListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                // The change call's return value becomes the label, so the label follows whatever
                // that call reports rather than a fresh read.
                val status = GlobalActionUtils.changeOnlyUploadStatus()
                itemUploadSwitch?.detailText = getSwitchDesc(status)
            }
        }


        val itemPackageValidSwitch = glvSetting?.createItemView("包码管码验证")?.apply {
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            orientation = QMUICommonListItemView.HORIZONTAL
            detailText = getSwitchDesc(GlobalActionUtils.getPackageValidStatus())
        }
        val itemPackageValidSwitchListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                // Same pattern as the upload toggle, on the package validation status.
                val status = GlobalActionUtils.changePackageValidStatus()
                itemPackageValidSwitch?.detailText = getSwitchDesc(status)
            }
        }


        objectBoxItem = glvSetting?.createItemView("数据大小")
        objectBoxItem?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        objectBoxItem?.orientation = QMUICommonListItemView.HORIZONTAL
        objectBoxItem?.let {
            // Integer division truncates: a store of 1536000 bytes shows 1500 KB, and anything
            // under 1024 bytes shows 0 KB.
            val totalInKb = ObjectBox.boxStore.sizeOnDisk() / 1024
            it.detailText = "$totalInKb KB"
        }
        // This first dialog only warns; the real counts are gathered after its confirm.
        val objectBoxItemListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                context?.let {
                    QMUIDialog.MessageDialogBuilder(it)
                        .setTitle(R.string.setting_clean_database_title)
                        .setMessage(R.string.setting_clean_database_desc)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction(R.string.common_cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .addAction(
                            0,
                            R.string.common_confirm,
                            QMUIDialogAction.ACTION_PROP_NEGATIVE
                        ) { dialog, _ ->
                            dialog.dismiss()
                            // The first dialog is dismissed before the second opens, so only one
                            // is on screen at a time.
                            showCleanConfirmDialog()
                        }
                        .show()
                }
            }
        }

        // Left icons are sized 20 dp wide with content height, and items appear in the order
        // added: upload, package validation, then data size.
        val iconSize = QMUIDisplayHelper.dp2px(context, 20)
        QMUIGroupListView.newSection(context)
            .setLeftIconSize(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT)
            .addItemView(itemUploadSwitch, itemUploadSwitchListener)
            .addItemView(itemPackageValidSwitch, itemPackageValidSwitchListener)
            .addItemView(objectBoxItem, objectBoxItemListener)
            .addTo(glvSetting)
    }

    /**
     * Only gathers what would be purged and shows the final confirmation; nothing is removed until
     * that dialog is confirmed.
     */
    private fun showCleanConfirmDialog() {
        context?.let { ctx ->
            showLoading()
            val sampleInfoBox = ObjectBox.boxStore.boxFor(SampleInfo::class.java)
            // eager loads each sample's people relation with the query, so the loop below reads
            // it.people from already loaded data.
            val deleteSamples =
                sampleInfoBox.query().equal(SampleInfo_.delete, true)
                    .eager(SampleInfo_.people).build().find()
            val deletePeoples = ArrayList<SamplePeople>()
            deleteSamples.forEach {
                deletePeoples.addAll(it.people)
            }
            // Example: two samples flagged delete with 3 and 1 people give deleteSampleCount 2 and
            // deletePeopleCount 4.
            val deleteSampleCount = deleteSamples.size
            val deletePeopleCount = deletePeoples.size

            val uploadSamples =
                sampleInfoBox.query().equal(SampleInfo_.upload, true)
                    .eager(SampleInfo_.people).build().find()
            val uploadPeoples = ArrayList<SamplePeople>()
            uploadSamples.forEach {
                uploadPeoples.addAll(it.people)
            }
            val uploadSampleCount = uploadSamples.size
            val uploadPeopleCount = uploadPeoples.size

            // With nothing flagged either way, loading is closed and a toast replaces the dialog.
            if (deleteSampleCount == 0 && uploadSampleCount == 0) {
                dismissLoading()
                showToast(R.string.setting_clean_database_no_data)
                return
            }

            // The argument order must match the four placeholders in setting_clean_database_desc2.
            val desc = ctx.getString(
                R.string.setting_clean_database_desc2,
                deleteSampleCount, deletePeopleCount, uploadSampleCount, uploadPeopleCount
            )
            dismissLoading()
            QMUIDialog.MessageDialogBuilder(ctx)
                .setTitle(R.string.setting_clean_database_title)
                .setMessage(desc)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(R.string.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                    dialog.dismiss()
                    // The captured query results are reused, so what is removed is what the counts
                    // described rather than a fresh query.
                    cleanDatabase(deleteSamples + uploadSamples,
                        deletePeoples + uploadPeoples)
                }
                .show()

        }
    }


    /**
     * 清空数据库
     */
    private fun cleanDatabase(
        sampleInfos: List<SampleInfo>,
        samplePeoples: List<SamplePeople>
    ) {
        // Loading is shown before the removes and closed in finally, so it is dismissed whether
        // removal succeeds or throws.
        showLoading()
        try {
            val sampleInfoBox = ObjectBox.boxStore.boxFor(SampleInfo::class.java)
            val samplePeopleBox = ObjectBox.boxStore.boxFor(SamplePeople::class.java)
            // People go first, then their samples; both lists come from showCleanConfirmDialog.
            samplePeopleBox.remove(samplePeoples)
            sampleInfoBox.remove(sampleInfos)
            showToast(R.string.setting_clean_database_completed)
        } catch (e: Exception) {
            // The size is refreshed either way
            showToast("操作失败，请稍候重试")
        } finally {
            objectBoxItem?.let {
                // Same KB truncation as the initial size label.
                val totalInKb = ObjectBox.boxStore.sizeOnDisk() / 1024
                it.detailText = "$totalInKb KB"
            }
            dismissLoading()
        }
    }


    /**
     * Maps the boolean to the label pair shared by both toggle items.
     */
    private fun getSwitchDesc(status: Boolean): String {
        return if (status) "开" else "关"
    }


}
