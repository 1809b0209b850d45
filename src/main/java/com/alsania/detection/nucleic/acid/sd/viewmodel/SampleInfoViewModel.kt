/*
 * Holds one sample record in Mavericks state and edits it in three ways: it toggles whether a
 * person's card number is shown, deletes the record and its people from the ObjectBox store, or
 * stores the record again with its delete flag cleared. Each action reads the current state
 * through withState and attaches the record to the SampleInfo box before touching its people.
 * Store writes run on the IO dispatcher, and then the caller's callback runs on the main thread.
 * The companion factory builds the view model with an ApiService taken from Koin's root scope.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.app.Application
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin

class SampleInfoViewModel(
    initialState: SampleInfoState,
    val apiService: ApiService
) : BaseViewModel<SampleInfoState>(initialState) {
    /**
     * The box is opened on first use, not when the view model is built.
     */
    internal val sampleInfoBox by lazy { ObjectBox.boxStore.boxFor<SampleInfo>() }

    fun changeCardNumShowStatus(cardNo: String) = withState { state ->
        val sampleInfo = state.sampleInfo
        sampleInfoBox.attach(sampleInfo)
        val peopleIndex = sampleInfo.people.indexOfFirst { it.cardNo == cardNo }
        // A cardNo that matches no person leaves the state unchanged.
        if (peopleIndex == -1) return@withState
        val people = sampleInfo.people[peopleIndex]
        val samplePeople = sampleInfo.people
        val savePeople = people.copy(isShowCard = !people.isShowCard)
        // The flipped copy is written into the same list object that the current state's record
        // holds.
        samplePeople[peopleIndex] = savePeople
        setState {
            val sampleStatus = sampleInfo.copy()
            sampleStatus.people = samplePeople
            // The counter from the current state is raised by one (for example 3 becomes 4), so
            // every toggle yields a state that differs from the last one.
            copy(sampleInfo = sampleStatus, (peopleCardNumShowStatusChanged + 1))
        }
    }

    fun deleteSampleInfo(callback: () -> Unit) = withState { state ->
        val sampleInfo = state.sampleInfo
        viewModelScope.launch(Dispatchers.IO) {
            sampleInfoBox.attach(sampleInfo)
            // People rows are removed before their parent record, and the removal is skipped when
            // the list is empty.
            if (sampleInfo.people.isNotEmpty()) {
                ObjectBox.boxStore.boxFor<SamplePeople>().remove(sampleInfo.people)
            }
            ObjectBox.boxStore.boxFor<SampleInfo>().remove(sampleInfo)
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    fun recoverToSampleRecord(callback: () -> Unit) = withState { state ->
        val sampleInfo = state.sampleInfo
        viewModelScope.launch(Dispatchers.IO) {
            sampleInfoBox.attach(sampleInfo)

            ObjectBox.boxStore.boxFor<SampleInfo>()
                .put(sampleInfo.copy(delete = false))

            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    companion object : MavericksViewModelFactory<SampleInfoViewModel, SampleInfoState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SampleInfoState
        ): SampleInfoViewModel {
            val apiService by lazy {
                // If the Koin modules are not yet loaded, the first lookup throws. The modules are
                // then initialised and the lookup runs once more, and a second failure propagates
                // out of create.
                try {
                    viewModelContext.app<Application>()
                        .getKoin()
                        .scopeRegistry
                        .rootScope
                        .get<ApiService>()
                } catch (e: IllegalStateException) {
                    // Koin modules not loaded yet: initialise them and retry
                    val appContext = checkNotNull(MeshApplication.appContext)
                    GlobalModuleUtils.init(appContext)
                    viewModelContext.app<Application>()
                        .getKoin()
                        .scopeRegistry
                        .rootScope
                        .get<ApiService>()
                }
            }
            // The lazy ApiService is read here, so the lookup runs inside create.
            return SampleInfoViewModel(state, apiService)
        }
    }
}
