/*
 * Keeps the locally stored samples (ObjectBox) that are neither uploaded nor deleted in Mavericks
 * state, next to a separate keyword search result list, per-row selection flags and a select-all
 * flag. Reads run on the IO dispatcher and reach state through execute or setState. Upload and
 * delete first flag the chosen rows in the database, then reload the list and re-run the search
 * with the stored key, so both lists drop those rows. A selection toggle is applied to the
 * matching row (same sampleTube) in both lists, then select-all is recomputed from whichever list
 * the stored search key points to.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo_
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople_
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.network.ApiServiceUpload
import io.objectbox.Box
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get

/**
 * The factory in the companion object resolves both services from Koin.
 */
class SampleRecordsViewModel(
    initialState: SampleRecordsState,
    val apiService: ApiService,
    internal val service: ApiServiceUpload
) : BaseViewModel<SampleRecordsState>(initialState) {

    /**
     * Only changeCardNumShowStatus uses this box, to attach a sample. The other methods call
     * boxFor each time.
     */
    private val sampleInfoBox: Box<SampleInfo> by lazy { ObjectBox.boxStore.boxFor<SampleInfo>() }

    init {
        // Runs once at construction, so the first rendered state is followed by the database load.
        loadSampleInfo()
    }

    /**
     * 加载样本信息
     */
    private fun loadSampleInfo() {
        // The reducer also runs for the loading and failure states, where it() has no value, so
        // the list is empty until the query succeeds.
        suspend {
            ObjectBox.boxStore.boxFor<SampleInfo>().query {
                // Eager-loads the people relation in the same query, so each listed sample already
                // holds its people. The filter then runs in memory: upload and delete are compared
                // with != true, so null flags count as not set.
                eager(SampleInfo_.people)
            }.find().filter {
                //上传和删除的数据不显示
                it.upload != true && it.delete != true
            }
        }.execute(Dispatchers.IO) {
            copy(sampleInfoList = it() ?: emptyList())
        }
    }

    /**
     * 重新加载样本信息(从本地数据库查询更新后的数据)
     */
    internal fun reloadSampleInfo() {
        // Queries directly on the calling thread instead of through execute, so the fresh list is
        // queued into state before the search below re-reads it.
        val sampleInfoList = ObjectBox.boxStore.boxFor<SampleInfo>().query {
            eager(SampleInfo_.people)
        }.find().filter {
            //上传和删除的数据不显示
            it.upload != true && it.delete != true
        }
        setState {
            copy(sampleInfoList = sampleInfoList)
        }
        // Mavericks runs withState after pending setState calls. The re-run search therefore
        // filters with the current key and also removes uploaded or deleted rows from the search
        // list. With a blank key only select-all is rechecked.
        this.withState {
            searchSampleInfo(it.searchKey)
        }
    }

    /**
     * 从数据库中查询数据
     */
    fun searchSampleInfo(searchKey: String?) {
        // A null or blank key skips the query and leaves searchSampleInfoList untouched. Only the
        // select-all flag is recomputed.
        if (searchKey.isNullOrBlank()) {
            checkSelectAll()
            return
        }
        // A sample can match both by tube number and through a person, so distinctBy(id) keeps the
        // first copy. Selection is carried over from sampleInfoList by sampleTube. For example, if
        // tube A01 is ticked in the full list, searching "A0" returns A01 already ticked.
        withState { state ->
            suspend {
                (findSampleInfo(searchKey) + findSampleInfoThroughPeople(searchKey))
                    .distinctBy { it.id }
                    .map { sample ->
                        //保留列表中已有的选中状态
                        sample.copy(isSelected = state.sampleInfoList.any { info ->
                            info.sampleTube == sample.sampleTube && info.isSelected
                        })
                    }
            }.execute(Dispatchers.IO) {
                copy(searchSampleInfoList = it() ?: emptyList())
            }
        }
    }

    /**
     * 查询采样信息
     * @param searchKey 样本管号关键字
     * @return 根据searchKey返回符合数据
     */
    internal fun findSampleInfo(searchKey: String?): List<SampleInfo> {
        // Substring match of the key on the tube number, with people loaded eagerly like the main
        // list.
        return ObjectBox.boxStore.boxFor<SampleInfo>().query {
            contains(SampleInfo_.sampleTube, searchKey)
            eager(SampleInfo_.people)
        }.find().filter {
            //上传和删除的数据不显示
            it.upload != true && it.delete != true
        }
    }

    /**
     * @param searchKey 检索关键字如:姓名-身份证号
     * @return 返回根据关键字匹配的包含关联人员的样本数据
     */
    internal fun findSampleInfoThroughPeople(searchKey: String?): List<SampleInfo> {
        // A sample is added once for each matching person. A sample with two matching people
        // appears twice here, and searchSampleInfo removes the duplicate.
        val searchList = mutableListOf<SampleInfo>()
        ObjectBox.boxStore.boxFor<SamplePeople>().query {
            contains(SamplePeople_.name, searchKey)
            // or() joins the two contains conditions, so a person matches on either name or card
            // number.
            or()
            contains(SamplePeople_.cardNo, searchKey)
        }.find().forEach { samplePeople ->
            val sample = samplePeople.sample.target
            //上传或者删除后的标本不显示
            if (sample.upload != true && sample.delete != true) {
                searchList.add(sample)
            }
        }
        return searchList
    }

    /**
     * 上传样本 上传成功后将样本标记为已上传
     * @param selectedList 需要上传的样本列表
     * @param uploadUuid 本次上传唯一编号
     */
    fun uploadSampleInfo(
        uploadUuid: String,
        selectedList: List<SampleInfo>,
        callback: ((isSuccess: Boolean, uploadCount: Int, message: String?) -> Unit)?
    ) {
        this.withState {
            viewModelScope.launch(Dispatchers.IO) {
                // An empty selection fails at once with count 0 and makes no network call.
                if (selectedList.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, 0, "上传列表中的数据已更新，请刷新后重试")
                    }
                    return@launch
                }
                // Captured before the asynchronous steps, so the success callback reports how many
                // rows were sent.
                val selectedListItemCount = selectedList.size
                try {
                    val response = service.uploadSampleInfo(uploadUuid, selectedList)
                    // Success needs both an HTTP success status and a body whose result equals
                    // "success". Any other outcome builds the message from the body result and
                    // errorToMessage.
                    if (response.isSuccessful && response.body()?.result == "success") {
                        //本地添加数据标识 然后移除列表中的上传信息
                        setUploadOrDeleteSampleInfo(
                            selectedList = selectedList,
                            isUpload = true,
                            packageNo = uploadUuid
                        ).invokeOnCompletion {
                            // The completion handler runs when the marking job ends. Only then is
                            // the list reloaded from the database and the callback given the count
                            // on Main.
                            viewModelScope.launch {
                                reloadSampleInfo()
                                withContext(Dispatchers.Main) {
                                    callback?.invoke(true, selectedListItemCount, "")
                                }
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            callback?.invoke(
                                false,
                                0,
                                "${response.body()?.result}：${errorToMessage(response)}"
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Request or conversion exceptions are reported with count 0 and a message
                    // from toErrorMessage.
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, 0, e.toErrorMessage())
                    }
                }
            }
        }
    }

    /**
     * 删除样本信息
     * @param selectedList 需要删除的样本信息列表
     */
    fun deleteSampleInfo(
        selectedList: List<SampleInfo>,
        callback: ((isSuccess: Boolean, message: String) -> Unit)? = null
    ): Job {
        // Returns the launched job. Unlike upload, these callbacks are not switched to Main: the
        // empty-list and exception callbacks run on the IO dispatcher.
        return viewModelScope.launch(Dispatchers.IO) {
            if (selectedList.isNullOrEmpty()) {
                callback?.invoke(false, "下载列表中的数据已更新，请刷新后重试")
                return@launch
            }
            try {
                // isUpload = false sets only the delete flag. The reload and the success callback
                // wait for that write to finish.
                setUploadOrDeleteSampleInfo(selectedList, false).invokeOnCompletion {
                    viewModelScope.launch {
                        reloadSampleInfo()
                        callback?.invoke(true, "")
                    }
                }
            } catch (e: Exception) {
                callback?.invoke(false, e.toErrorMessage())
            }
        }
    }

    /**
     * 设置样本上传或删除标记位
     * @param selectedList 需要上传的样本列表
     * @param isUpload 是否是上传
     * @param packageNo 上传时记录的包号
     * @return 返回本次操作的协程任务
     */
    internal fun setUploadOrDeleteSampleInfo(
        selectedList: List<SampleInfo>?,
        isUpload: Boolean,
        packageNo: String? = ""
    ) = viewModelScope.launch(Dispatchers.IO) {
        // apply changes the passed SampleInfo objects in place, so any instance held in state gets
        // the same flags. A null list stores an empty list, so nothing is written. For uploads
        // packageNo is the upload's uuid; otherwise it keeps its default of "".
        ObjectBox.boxStore.boxFor<SampleInfo>().put(
            selectedList?.map {
                it.apply {
                    if (isUpload) {
                        this.upload = true
                        this.packageNo = packageNo
                    } else {
                        this.delete = true
                    }
                }
            } ?: emptyList()
        )
    }

    /**
     * 启用/禁用全选
     */
    fun switchSelectAll() {
        withState {
            // Flips the current flag and copies every row of both lists with it. For example, with
            // isSelectAll false, every row in both lists becomes selected and the flag becomes
            // true.
            val isSelectAll = it.isSelectAll.not()
            val sampleInfoList =
                ArrayList<SampleInfo>(it.searchSampleInfoList.map { info ->
                    info.copy(isSelected = isSelectAll)
                })
            val normalSampleInfoList =
                ArrayList<SampleInfo>(it.sampleInfoList.map { info ->
                    info.copy(isSelected = isSelectAll)
                })
            setState {
                copy(
                    isSelectAll = isSelectAll,
                    searchSampleInfoList = sampleInfoList,
                    sampleInfoList = normalSampleInfoList
                )
            }
        }
    }

    /**
     * 更改选择
     */
    fun changeSelect(sample: SampleInfo) {
        // Toggles the row with the same sampleTube in the full list and in the search list, then
        // recomputes select-all from the updated state.
        changeNormalSelect(sample)
        changeSearchSelect(sample)
        checkSelectAll()
    }

    /**
     * 修改[SampleRecordsState.sampleInfoList]列表中单条信息的选中状态
     * @param info 待修改的单条样本信息
     */
    private fun changeNormalSelect(info: SampleInfo) = withState {
        // Index and element come from the same predicate, so they are -1 and null together and the
        // early return covers a missing tube. The stored element's own flag is flipped, not the
        // argument's, so each list flips its own row.
        val sampleInfoListIndex =
            it.sampleInfoList.indexOfFirst { sample ->
                sample.sampleTube == info.sampleTube
            }
        val sampleInfo = it.sampleInfoList.find { sample ->
            sample.sampleTube == info.sampleTube
        }
        if (sampleInfoListIndex == -1 && sampleInfo == null) {
            return@withState
        }
        setState {
            copy(
                sampleInfoList = this.sampleInfoList.toMutableList().also { list ->
                    list[sampleInfoListIndex] = sampleInfo?.copy(
                        isSelected = sampleInfo.isSelected.not()
                    ) ?: list[sampleInfoListIndex]
                }
            )
        }
    }

    /**
     * 修改[SampleRecordsState.searchSampleInfoList]列表中单条信息的选中状态
     * @param info 待修改的单条样本信息
     */
    private fun changeSearchSelect(info: SampleInfo) = withState {
        // Same lookup and toggle as changeNormalSelect, applied to the search list.
        val searchSampleInfoListIndex =
            it.searchSampleInfoList.indexOfFirst { sample ->
                sample.sampleTube == info.sampleTube
            }
        val searchSampleInfo = it.searchSampleInfoList.find { sample ->
            sample.sampleTube == info.sampleTube
        }
        if (searchSampleInfoListIndex == -1 && searchSampleInfo == null) {
            return@withState
        }
        setState {
            copy(
                searchSampleInfoList = this.searchSampleInfoList.toMutableList().also { list ->
                    list[searchSampleInfoListIndex] = searchSampleInfo?.copy(
                        isSelected = searchSampleInfo.isSelected.not()
                    ) ?: list[searchSampleInfoListIndex]
                }
            )
        }
    }

    /**
     * 检查全选的状态
     */
    private fun checkSelectAll() = withState {
        // With a blank stored key the full list is judged, otherwise the search results. An empty
        // list gives 0 == 0, so select-all becomes true. Three rows with two selected give false.
        val isSelectedList = if (it.searchKey.isNullOrBlank()) {
            it.sampleInfoList
        } else {
            it.searchSampleInfoList
        }
        val selectedCount = isSelectedList.count { sampleInfo -> sampleInfo.isSelected }
        //是否全选
        val isSelectAll = isSelectedList.size == selectedCount
        setState {
            copy(isSelectAll = isSelectAll)
        }
    }

    /**
     * 设置搜索关键字
     */
    fun setSearchKey(searchKey: String?) {
        // Only stores the key. The query still has to be started with searchSampleInfo.
        setState {
            copy(searchKey = searchKey)
        }
    }

    /**
     * 修改人员卡号的显示状态
     * @param cardNo 待更改的卡号
     */
    fun changeCardNumShowStatus(sampleId: Long, cardNo: String) = withState {
        // Looks the sample up by id in sampleInfoList only, so searchSampleInfoList is not changed
        // here.
        val sampleInfoListIndex =
            it.sampleInfoList.indexOfFirst { info -> info.id == sampleId }
        if (sampleInfoListIndex == -1) {
            return@withState
        }
        val sampleInfo = it.sampleInfoList[sampleInfoListIndex]
        // State rows can be data-class copies, so attaching ties the object to the box and lets
        // its people relation be read and changed.
        sampleInfoBox.attach(sampleInfo)
        // The first person with an equal card number is toggled. An unknown card number leaves the
        // state untouched.
        val samplePeopleIndex = sampleInfo.people.indexOfFirst { p ->
            p.cardNo == cardNo
        }
        if (samplePeopleIndex == -1) {
            return@withState
        }
        val samplePeople = sampleInfo.people[samplePeopleIndex]
        // The person is replaced inside the ToMany relation of the sample already in state, so the
        // sample compares equal; bumping the counter is what makes the state change emitted.
        sampleInfo.people[samplePeopleIndex] = samplePeople.copy(
            isShowCard = samplePeople.isShowCard.not()
        )
        setState {
            copy(
                sampleInfoList = sampleInfoList.toMutableList().also { list ->
                    list[sampleInfoListIndex] = sampleInfo
                },
                peopleCardNumShowStatusChanged = peopleCardNumShowStatusChanged + 1
            )
        }
    }

    /**
     * 检查包号是否存在
     */
    fun checkPackageNoExist(
        packageNo: String,
        callback: (isExist: Boolean, message: String?) -> Unit
    ) {
        // The call runs on IO and the callback runs on Main. The package counts as existing only
        // when result is true; null counts as not existing.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val checkResult = service.getPackageNoExists(packageNo)
                withContext(Dispatchers.Main) {
                    callback(checkResult.result == true, checkResult.message)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback(false, e.toErrorMessage())
                }
            }
        }
    }

    /**
     * Mavericks calls create to build the view model. Both services come from the activity's Koin
     * scope, and the lazy delegates are read at once when passed to the constructor.
     */
    companion object :
        MavericksViewModelFactory<SampleRecordsViewModel, SampleRecordsState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SampleRecordsState
        ): SampleRecordsViewModel {
            val service: ApiServiceUpload by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                viewModelContext.activity.get<ApiServiceUpload>()
            }
            val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                viewModelContext.activity.get<ApiService>()
            }
            return SampleRecordsViewModel(
                initialState = state,
                apiService = apiService,
                service = service
            )
        }
    }
}
