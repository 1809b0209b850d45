/*
 * Builds the home screen as an Epoxy list of action tiles grouped under headers, where each tile
 * navigates, opens a bottom-sheet picker, shows a toast or starts a download. initViews declares
 * the models once through withModels, and onResume counts pending samples in ObjectBox on an IO
 * coroutine, then calls requestModelBuild so the tiles read the two counters again. The two
 * download methods fetch a list through a Koin-resolved ApiService, replace the matching ObjectBox
 * box and stamp each record with the logged-in user's uuid. The extension at the end turns a
 * key/value map into a QMUI bottom sheet whose pick returns the key.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.group
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.DataUser
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo_
import com.alsania.detection.nucleic.acid.sd.database.ToSamplePeople
import com.alsania.detection.nucleic.acid.sd.ext.navigateTo
import com.alsania.detection.nucleic.acid.sd.ext.sampleNavigateTo
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.model.PeopleModel
import com.alsania.detection.nucleic.acid.sd.model.ToSamplePeopleModel
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.ui.view.homeActionHeaderView
import com.alsania.detection.nucleic.acid.sd.ui.view.homeActionView
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import com.alsania.detection.nucleic.acid.sd.util.ResourceUtils
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin

/**
 * functionDesc:  采用epoxy技术实现多风格多样主页面布局
 */
class HomeFragment : BaseFragment() {

    /**
     * Resolved once from the fragment's view; lazy caches the first result, so a first access
     * before the view exists would keep null for the fragment's lifetime.
     */
    private val topbar: QMUITopBar? by lazy {
        view?.findViewById(R.id.topbar)
    }
    private val ervHome: EpoxyRecyclerView? by lazy {
        view?.findViewById(R.id.erv_home)
    }

    /**
     * Looks the service up in Koin's root scope; if that throws IllegalStateException, it calls
     * GlobalModuleUtils.init with the application context and tries once more, and the !! throws
     * if appContext is null. SYNCHRONIZED makes concurrent first access from both download
     * coroutines resolve the instance only once.
     */
    private val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            getKoin().scopeRegistry.rootScope.get(parameters = null)
        } catch (e: IllegalStateException) {
            GlobalModuleUtils.init(MeshApplication.appContext!!)
            getKoin().scopeRegistry.rootScope.get(parameters = null)
        }
    }

    // 统计信息
    private var toUploadSampleCount = 0
    /**
     * Both counters are written on an IO thread by loadUnRegisterSampleCount and read whenever the
     * models build, so they stay 0 until the first count after onResume finishes.
     */
    private var todoSampleCount = 0

    override fun getLayoutId(): Int {
        return R.layout.frg_home
    }

    /**
     * Called by BaseFragment to set up the title and the tile list.
     */
    override fun initViews() {
        topbar?.setTitle(R.string.home_title)
        // 通用模块
        ervHome?.withModels {
            // The withModels lambda runs again on every model build, so the notification counts
            // below are re-read each time; ids must stay unique and unchanged between builds so
            // Epoxy can diff the tiles.
            group {
                id("group_all")
                layout(R.layout.view_home_group_all)
                homeActionHeaderView {
                    id("group_all_header_register")
                    headerName("采样登记")
                    headerLogo(R.mipmap.ic_sample)
                }
                homeActionView {
                    id("group_all_action_register_normal")
                    actionName("常态化疫情")
                    actionDesc("无本土疫情")
                    actionDescColor(R.color.highlight_tip_color)
                    actionLogo(R.mipmap.ic_register)
                    actionClickListener { _ ->
                        sampleNavigateTo(R.id.action_nav_fragment_sampleRegister, "1")
                    }
                }
                homeActionView {
                    id("group_all_action_register_special")
                    actionName("突发疫情")
                    actionDesc("发生本土疫情")
                    actionDescColor(R.color.highlight_tip_color)
                    position(1)
                    actionLogo(R.mipmap.ic_register)
                    actionClickListener { _ ->
                        ResourceUtils.getMapResource(context, R.xml.zddq_cat)?.let {
                            val title = getString(R.string.sample_special_register_type)
                            showBottomSheetSelectorDialog(title.replace("：","")
                                , it) { tag ->
                                sampleNavigateTo(R.id.action_nav_fragment_sampleRegister, tag)
                            }
                        } ?: sampleNavigateTo(R.id.action_nav_fragment_sampleRegister, "1")
                    }
                }
                homeActionView {
                    id("group_all_action_register_todo")
                    actionName("未封管记录")
                    position(2)
                    // Shows the SampleInfoTemp row count from the last loadUnRegisterSampleCount.
                    notificationCount(todoSampleCount)
                    actionLogo(R.mipmap.ic_register)
                    actionClickListener { _ ->
                        navigateTo(R.id.action_nav_fragment_sampleUnregister)
                    }
                }
                homeActionHeaderView {
                    id("group_all_header_todo_record")
                    headerName("待处理登记记录")
                    headerLogo(R.mipmap.ic_sample)
                }
                homeActionView {
                    id("group_all_action_todo_record_all")
                    actionName("登记记录")
                    actionLogo(R.mipmap.ic_record)
                    // Shows the count of SampleInfo rows that are neither uploaded nor deleted.
                    notificationCount(toUploadSampleCount)
                    actionClickListener { _ ->
                        navigateTo(R.id.action_nav_fragment_sampleRecords)
                    }
                }
                homeActionHeaderView {
                    id("group_all_header_record")
                    headerName("已完成登记记录")
                    headerLogo(R.mipmap.ic_sample)
                }
                homeActionView {
                    id("group_all_action_record_export")
                    actionName("导出记录")
                    actionLogo(R.mipmap.ic_export)
                    actionClickListener { _ ->
                        navigateTo(R.id.action_nav_fragment_exportRecords)
                    }
                }
                homeActionView {
                    id("group_all_action_record_upload")
                    actionName("已上传记录")
                    position(1)
                    actionLogo(R.mipmap.ic_uploaded)
                    actionClickListener { _ ->
                        navigateTo(R.id.action_nav_fragment_sampleUploaded)
                    }
                }
                homeActionView {
                    id("group_all_action_record_delete")
                    actionName("已删除记录")
                    position(2)
                    actionLogo(R.mipmap.ic_deleted)
                    actionClickListener { _ ->
                        navigateTo(R.id.action_nav_fragment_sampleDeleted)
                    }
                }
            }
            // 标准版模块
            if (MeshApplication.isProductDefault()) {
                // This second group and its two download tiles are only built when
                // isProductDefault returns true.
                group {
                    id("group_normal")
                    layout(R.layout.view_home_group_normal)
                    homeActionHeaderView {
                        id("group_normal_header_1")
                        headerName("我单位应检尽检人员")
                        headerLogo(R.mipmap.ic_yjjj)
                    }
                    homeActionView {
                        id("group_normal_action_a")
                        actionName("人员名单")
                        actionLogo(R.mipmap.ic_data_list)
                        actionClickListener { _ ->
                            navigateTo(R.id.action_nav_fragment_dept_people_list)
                        }
                    }
                    homeActionView {
                        id("group_normal_action_b")
                        actionName("未检人员")
                        actionLogo(R.mipmap.ic_wait_test)
                        position(1)
                        actionClickListener { _ ->
                            showToast(R.string.common_come_soon)
                        }
                    }
                    homeActionView {
                        id("group_normal_action_c")
                        actionName("下载我单位人员信息")
                        position(2)
                        actionLogo(R.mipmap.ic_download)
                        actionClickListener { _ ->
                            showLoading()
                            // The download switches to IO itself and catches its own exceptions,
                            // so dismissLoading is reached on success and on failure; only
                            // cancellation of lifecycleScope skips it.
                            lifecycleScope.launch {
                                downloadPeopleList()
                                withContext(Dispatchers.Main) {
                                    dismissLoading()
                                }
                            }
                        }
                    }
                    homeActionHeaderView {
                        id("group_normal_header_2")
                        headerName("待采样人员")
                        headerLogo(R.mipmap.ic_yjjj)
                    }
                    homeActionView {
                        id("group_normal_action_d")
                        actionName("待采样人员")
                        actionLogo(R.mipmap.ic_data_list)
                        actionClickListener { _ ->
                            navigateTo(R.id.action_nav_fragment_to_sample_people_list)
                        }
                    }
                    homeActionView {
                        id("group_normal_action_e")
                        actionName("未检人员")
                        actionLogo(R.mipmap.ic_wait_test)
                        position(1)
                        actionClickListener { _ ->
                            showToast(R.string.common_come_soon)
                        }
                    }
                    homeActionView {
                        id("group_normal_action_f")
                        actionName("下载待采样人员信息")
                        actionLogo(R.mipmap.ic_download)
                        position(2)
                        actionClickListener { _ ->
                            showLoading()
                            // Same loading and dismissal pattern as the people-list download, for
                            // the to-sample list.
                            lifecycleScope.launch {
                                downloadToSamplePeopleList()
                                withContext(Dispatchers.Main) {
                                    dismissLoading()
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Counts are refreshed on every resume, so returning from a register or record screen
        // updates the badges.
        loadUnRegisterSampleCount()
    }

    private fun loadUnRegisterSampleCount() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Counts SampleInfo rows with upload false and delete false; ObjectBox returns a Long,
            // narrowed here with toInt.
            toUploadSampleCount = ObjectBox.boxStore.boxFor(SampleInfo::class.java)
                .query()
                .equal(SampleInfo_.upload, false)
                .and()
                .equal(SampleInfo_.delete, false)
                .build()
                .count().toInt()
            // Every SampleInfoTemp row counts, with no filter.
            todoSampleCount = ObjectBox.boxStore.boxFor(SampleInfoTemp::class.java)
                .count().toInt()
            // notify to refresh
            ervHome?.requestModelBuild()
        }
    }

    /**
     * On success with a non-empty list, replaces every DataUser row with the downloaded records. A
     * null or empty list leaves the box untouched. A failed response toasts its message, and any
     * exception, including a ClassCastException from the result cast, toasts its message, with a
     * fixed fallback text when the message is null.
     */
    suspend fun downloadPeopleList() {
        withContext(Dispatchers.IO) {
            try {
                val dataResponse = apiService.getDeptPeopleList()
                if (dataResponse.success) {
                    // The result is cast to PeopleModel; a different type throws and is handled by
                    // the catch below.
                    val list = (dataResponse.result as PeopleModel).records
                    if (!list.isNullOrEmpty()) {
                        val box = ObjectBox.boxStore.boxFor(DataUser::class.java)
                        // Clearing first means the box afterwards holds only this download, never
                        // a mix with earlier lists.
                        box.removeAll()
                        list.forEach {
                            // Each record is tagged with the current login user's uuid, which is
                            // null when no user is set.
                            it.ofUuid = MeshApplication.loginUser?.uuid
                        }
                        box.put(list)
                    }
                } else {
                    // Toasts must run on the main thread, so the code leaves IO just for the
                    // message.
                    withContext(Dispatchers.Main) {
                        showToast(dataResponse.message ?: "网络或服务器连接异常")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showToast(e.message ?: "网络或服务器连接异常")
                }
            }
        }
    }

    /**
     * Mirrors downloadPeopleList for ToSamplePeople: it uses getToSamplePeopleList and casts to
     * ToSamplePeopleModel, with the same replace-on-non-empty rule and the same toast handling on
     * failure.
     */
    suspend fun downloadToSamplePeopleList() {
        withContext(Dispatchers.IO) {
            try {
                val dataResponse = apiService.getToSamplePeopleList()
                if (dataResponse.success) {
                    val list = (dataResponse.result as ToSamplePeopleModel).records
                    if (!list.isNullOrEmpty()) {
                        val box = ObjectBox.boxStore.boxFor(ToSamplePeople::class.java)
                        // Replaces all rows so only the latest to-sample list stays stored.
                        box.removeAll()
                        list.forEach {
                            it.ofUuid = MeshApplication.loginUser?.uuid
                        }
                        box.put(list)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showToast(dataResponse.message ?: "网络或服务器连接异常")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showToast(e.message ?: "网络或服务器连接异常")
                }
            }
        }
    }

}

/**
 * A bottom sheet of [data]'s values; a pick hands its key to [callback].
 */
fun Fragment.showBottomSheetSelectorDialog(
    title: String,
    data: Map<String, String>,
    callback: ((String) -> Unit)?
) {
    // Builds a list sheet on the fragment's context with the given title.
    val builder = QMUIBottomSheet.BottomListSheetBuilder(context)
        .setTitle(title)
    for ((key, value) in data) {
        // Each entry's value is the visible item text and its key is the item tag, so items follow
        // the map's iteration order; for example, an entry "2" to "X" shows "X" and returns "2".
        builder.addItem(value, key)
    }
    // The clicked item's tag, which is the map key, goes to the callback; the sheet closes after
    // every pick, and with a null callback it just closes.
    builder.setOnSheetItemClickListener { dialog, _, _, tag ->
        if (callback != null) {
            callback(tag)
        }
        dialog.dismiss()
    }
    // Shows the sheet at once; nothing is returned and nothing is called back if the sheet is
    // dismissed without a pick.
    builder.build().show()
}
