/*
 * Lists samples stored in ObjectBox with the upload flag set, grouped by package number, and keeps
 * a fold flag for each package in Mavericks state. It also sends selected samples to the server
 * and reports the result through a callback. loadUploadedSample reloads the groups on the IO
 * dispatcher and keeps each surviving package's earlier fold flag. The single-package toggle then
 * recomputes isAllFold through checkFoldStatus, while the all-packages toggle sets every flag at
 * once. The companion factory takes ApiServiceUpload from Koin's root scope, starting the modules
 * first if that lookup throws.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo_
import com.alsania.detection.nucleic.acid.sd.model.SamplePeopleRequestInfo
import com.alsania.detection.nucleic.acid.sd.network.ApiServiceUpload
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import com.alsania.detection.nucleic.acid.sd.util.toJsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import retrofit2.HttpException

class SampleUploadedViewModel(
    initialState: SampleUploadedState,
    private val service: ApiServiceUpload
) : BaseViewModel<SampleUploadedState>(initialState) {

    fun loadUploadedSample() {
        withState { state ->
            suspend {
                // Built fresh on every load, so packages that no longer have uploaded samples lose
                // their fold entry.
                val packageFoldGroup = mutableMapOf<String?, Boolean>()
                val rawList = ObjectBox.boxStore.boxFor(SampleInfo::class.java).query()
                    .equal(SampleInfo_.upload, true)
                    .eager(SampleInfo_.people)
                    .build()
                    .find()
                // Samples whose packageNo is null form one group under the null key, which is why
                // the maps use String? keys.
                val groupByResult =
                    rawList.groupBy { packageInfo -> packageInfo.packageNo }

                //记录没有折叠过的包裹——默认没有折叠
                groupByResult.keys.forEach { packageNo ->
                    val oldFoldStatus = if (state.packageFoldGroup.containsKey(packageNo))
                        // A package seen before keeps its old flag; a new package starts unfolded
                        // (false).
                        state.packageFoldGroup[packageNo] ?: false
                    else false
                    packageFoldGroup[packageNo] = oldFoldStatus
                }
                Pair(groupByResult, packageFoldGroup)
            }.execute(Dispatchers.IO) {
                // it() gives null when the async result holds no value, for example while loading
                // or after a failure, so both maps fall back to empty.
                val result = it() ?: Pair(HashMap(), HashMap())
                copy(
                    sampleInfoGroup = result.first,
                    packageFoldGroup = result.second
                )
            }
        }
    }

    fun changePackageFoldStatus(packageNo: String?) = withState {
        //没有这个包裹就算了
        if (packageNo == null || !it.packageFoldGroup.containsKey(packageNo)) return@withState
        setState {
            // The map is copied so the state's existing map is never mutated in place.
            val oldFoldGroup = packageFoldGroup.toMutableMap()
            val foldStatus = oldFoldGroup[packageNo] ?: false
            oldFoldGroup[packageNo] = !foldStatus
            copy(packageFoldGroup = oldFoldGroup)
        }
        // isAllFold is recalculated from the toggled map, so folding the last open package by hand
        // also sets it to true.
        checkFoldStatus()
    }

    fun changeAllPackageFoldStatus() = withState {
        // The new value is the inverse of the current flag: if isAllFold is false, every package
        // becomes folded (true), and the next call unfolds them all.
        val isAllFold = !(it.isAllFold)
        val oldFoldGroup = it.packageFoldGroup.toMutableMap()
        oldFoldGroup.keys.forEach { packageNo ->
            oldFoldGroup[packageNo] = isAllFold
        }
        setState {
            copy(
                packageFoldGroup = oldFoldGroup,
                isAllFold = isAllFold
            )
        }
    }

    private fun checkFoldStatus() = withState {
        var isAllFold = true
        // Any unfolded package makes the result false; an empty map leaves it true.
        it.packageFoldGroup.values.forEach { isFold ->
            if (!isFold) {
                isAllFold = false
                return@forEach
            }
        }
        setState {
            copy(isAllFold = isAllFold)
        }
    }

    fun uploadSampleInfo(
        uploadUuid: String,
        selectedList: List<SampleInfo>,
        callback: ((success: Boolean, errCode: Int, errMsg: String?) -> Unit)?
    ) = withState {
        // Building and sending the request run off the main thread; each callback is switched back
        // to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val requestList = mutableListOf<SamplePeopleRequestInfo>()
            selectedList.forEach { packageInfo ->
                val categoryCode = packageInfo.categoryCode
                val sampleNo = packageInfo.sampleTube
                val sampleDate = packageInfo.sampleDate
                val zddqCat = packageInfo.zddqCat
                val zddqType = packageInfo.zddqType
                // Each person under a sample becomes one request row that repeats the sample's
                // fields. For example, two samples with 3 and 0 people give 3 rows.
                packageInfo.people.forEach { personInfo ->
                    val request = SamplePeopleRequestInfo(
                        sampleTube = sampleNo,
                        categoryCode = categoryCode,
                        zddqCat = zddqCat ?: "",
                        zddqType = zddqType ?: "",
                        createTime = sampleDate ?: "",
                        name = personInfo.name,
                        cardType = personInfo.cardType,
                        cardNo = personInfo.cardNo,
                        telephone = personInfo.telephone ?: "",
                        address = personInfo.address ?: ""
                    )
                    requestList.add(request)
                }
            }
            // Samples without people add no rows, so a selection made only of such samples ends
            // here with code -1.
            if (requestList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, -1, "没有可上传的记录")
                }
                return@launch
            }
            try {
                val requestArray = requestList.toJsonArray()
                val response = service.uploadSamplePeople(uploadUuid, requestArray)
                // Success needs both the success flag and code 200; otherwise the server's own
                // code and message are passed on.
                if (response.success && response.code == 200) {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(true, 200, null)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, response.code, response.message)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // HTTP errors report their status code, and every other exception reports -1
                    // with its message.
                    if (e is HttpException) {
                        callback?.invoke(false, e.code(), e.message)
                    } else {
                        callback?.invoke(false, -1, e.message)
                    }
                }
            }
        }
    }

    companion object :
        MavericksViewModelFactory<SampleUploadedViewModel, SampleUploadedState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SampleUploadedState
        ): SampleUploadedViewModel {
            // The service is resolved only on first access, when the view model is constructed.
            val service: ApiServiceUpload by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                try {
                    viewModelContext.app<MeshApplication>()
                        .getKoin()
                        .scopeRegistry
                        .rootScope
                        .get()
                } catch (e: IllegalStateException) {
                    // When the Koin lookup throws IllegalStateException, the modules are
                    // initialised with the application context and the lookup is retried once.
                    GlobalModuleUtils.init(MeshApplication.appContext!!)
                    val koin = viewModelContext.app<MeshApplication>().getKoin()
                    koin.scopeRegistry
                        .rootScope
                        .get()
                }
            }
            return SampleUploadedViewModel(state, service)
        }
    }

}
