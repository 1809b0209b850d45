/*
 * Holds the people registered to one sample tube and mirrors each addition or removal into a local
 * ObjectBox draft keyed by that tube. The add and remove methods update the Mavericks state and
 * pass the person to saveTempSampleInfo, which writes the draft on the IO dispatcher. The category
 * setters only change state, though zddqCat is also copied into each newly created draft record.
 * The people-type list is loaded from the API. removeTempSampleInfo deletes a tube's draft and its
 * people in one synchronous pass.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.app.Application
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp_
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.database.SamplePeopleTemp
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import com.alsania.detection.nucleic.acid.sd.util.copy
import com.alsania.detection.nucleic.acid.sd.util.insert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class SampleRegisterSubViewModel(initialState: SampleRegisterSubState, val apiService: ApiService) : BaseViewModel<SampleRegisterSubState>(initialState) {
    fun loadSamplePeopleTypeList() {
        executeCustom(
            request = {
                apiService.getSamplePeopleTypeList()
            }) {
            // An empty or failed result clears categoryCode to null, while a non-empty list
            // preselects code "16". dataRequest keeps the raw request result.
            copy(
                peopleTypeList = it() ?: emptyList(),
                categoryCode = if (it().isNullOrEmpty()) null else "16",
                dataRequest = it
            )
        }
    }

    fun addSamplePeople(people: SamplePeople) {
        withState { state ->
            val new = state.peopleList.insert(0, people)
            saveTempSampleInfo(people, true)
            // needToTop grows by one on every add, so its value changes even when the same person
            // is added twice.
            setState { copy(peopleList = new, needToTop = needToTop + 1) }
        }
    }

    fun removeSamplePeople(people: SamplePeople) {
        withState { state ->
            val new = state.peopleList.toMutableList().apply {
                // Only the first equal entry is dropped. If none matches, the list stays the same,
                // but the draft removal still runs.
                remove(people)
            }
            saveTempSampleInfo(people, false)
            setState { copy(peopleList = new) }
        }
    }

    fun setCategoryCode(categoryCode: String?) {
        setState { copy(categoryCode = categoryCode) }
    }

    fun setZddqCat(zddqCat: String?) {
        setState { copy(zddqCat = zddqCat) }
    }

    fun setZddqType(zddqType: String?) {
        setState { copy(zddqType = zddqType) }
    }

    fun changeCardNumShowStatus(cardNo: String) {
        withState { state ->
            val index = state.peopleList.indexOfFirst { it.cardNo == cardNo }
            if (index == -1) {
                return@withState
            }
            val people = state.peopleList[index]
            // The index comes from the snapshot read above and is applied to the list that is
            // current when the reducer runs.
            setState {
                copy(
                    peopleList = peopleList.copy(
                        index,
                        people.copy(isShowCard = !people.isShowCard)
                    )
                )
            }
        }
    }

    fun saveTempSampleInfo(people: SamplePeople, isAdd: Boolean) {
        withState {
            // Tube fields and category are read from the state snapshot before switching to the IO
            // dispatcher, so the write uses the values as they were at call time.
            val sampleType = it.sampleTubeInfo.sampleType
            val sampleTube = it.sampleTubeInfo.sampleTube
            val sampleData = it.sampleTubeInfo.sampleData
            val sampleCat = it.zddqCat
            viewModelScope.launch(Dispatchers.IO) {
                val sampleInfoTempBox = ObjectBox.boxStore.boxFor(SampleInfoTemp::class.java)
                // Only the record of this very tube is updated or trimmed.
                val querySampleInfo = sampleInfoTempBox.query().equal(SampleInfoTemp_.sampleTube, sampleTube).eager(SampleInfoTemp_.people).build()
                val tempSampleInfo = querySampleInfo.find()
                if (isAdd) {
                    val temp = if (tempSampleInfo.isEmpty()) {
                        // An id of 0 makes ObjectBox assign a new id on put, which creates the
                        // draft for a tube that has no record yet.
                        SampleInfoTemp(0, sampleType, sampleTube, sampleData, sampleCat)
                    } else tempSampleInfo.first()
                    temp.people.add(people.toTempPeople())
                    ObjectBox.boxStore.boxFor(SampleInfoTemp::class.java).put(temp)
                } else {
                    if (tempSampleInfo.isNotEmpty()) {
                        val temp = tempSampleInfo.first()
                        // A stored person matches on both name and card number, and only the first
                        // match is removed.
                        val delPeople = temp.people.find { it.name == people.name && it.cardNo == people.cardNo }
                        if (delPeople != null) {
                            // The size is taken before the removal. With two people stored it is 2
                            // and the record stays; with one it is 1 and the record is deleted as
                            // well.
                            val size = temp.people.size
                            ObjectBox.boxStore.boxFor(SamplePeopleTemp::class.java).remove(delPeople.id)
                            // the removed person was the last one, so drop the whole sample record
                            if (size == 1) {
                                sampleInfoTempBox.remove(temp.id)
                            }
                        }
                    }
                }
            }
        }
    }

    fun removeTempSampleInfo(sampleTube: String) {
        // Runs on the caller's thread, unlike saveTempSampleInfo. Only the first record for the
        // tube is cleared: its people first, then the record.
        val sampleInfoTempBox = ObjectBox.boxStore.boxFor(SampleInfoTemp::class.java)
        val sampleInfo = sampleInfoTempBox.query().equal(SampleInfoTemp_.sampleTube, sampleTube).eager(SampleInfoTemp_.people).build()
        sampleInfo.findFirst()?.let {
            if (it.people.isNotEmpty()) {
                val samplePeopleTempBox = ObjectBox.boxStore.boxFor(SamplePeopleTemp::class.java)
                it.people.forEach { people ->
                    samplePeopleTempBox.remove(people.id)
                }
            }
            sampleInfoTempBox.remove(it.id)
        }
    }

    companion object : MavericksViewModelFactory<SampleRegisterSubViewModel, SampleRegisterSubState> {
        override fun initialState(viewModelContext: ViewModelContext): SampleRegisterSubState? {
            // Delegates to the default initial state.
            return super.initialState(viewModelContext)
        }

        override fun create(viewModelContext: ViewModelContext, state: SampleRegisterSubState): SampleRegisterSubViewModel {
            // The lazy value is read at once when it is passed to the constructor. If the lookup
            // fails again after the retry, that exception propagates.
            val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                try {
                    viewModelContext.app<Application>().getKoin().get<ApiService>()
                } catch (e: IllegalStateException) {
                    // Koin modules not loaded yet: initialise them and retry
                    GlobalModuleUtils.init(MeshApplication.appContext!!)
                    viewModelContext.app<Application>().getKoin().get<ApiService>()
                }
            }
            return SampleRegisterSubViewModel(state, apiService)
        }
    }
}
