/*
 * Loads ToSamplePeople records from the ObjectBox store on the IO dispatcher into
 * ToSamplePeopleListState, either every record or only those whose name or cardNo contains a
 * search key. Both paths run through Mavericks execute, so each load writes the Async status and
 * the list together, and the newest result replaces the list. The companion factory gets
 * ApiService from Koin and builds the view model with the given state.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.app.Application
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.ToSamplePeople
import com.alsania.detection.nucleic.acid.sd.database.ToSamplePeople_
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.getKoin
import kotlin.LazyThreadSafetyMode

class ToSamplePeopleListViewModel(
    initialState: ToSamplePeopleListState,
    private val apiService: ApiService
) :
    BaseViewModel<ToSamplePeopleListState>(initialState) {

    init {
        // Starts the first full load as soon as the view model is built, so the screen needs no
        // explicit call to fill its list.
        loadToSamplePeopleList()
    }

    private fun loadToSamplePeopleList() {
        suspend {
            ObjectBox.boxStore.boxFor(ToSamplePeople::class.java).all
        }.execute(Dispatchers.IO) {
            // The reducer runs for Loading, then Success or Fail; it() is null except on Success,
            // so the list is empty while loading and after a failure.
            copy(list = it()?: emptyList(), dataRequest = it)
        }
    }

    /**
     * Only records the key in state and starts no query; searchToSamplePeople must be called to
     * change the list.
     */
    fun setSearchKey(searchKey: String?) {
        setState {
            copy(searchKey = searchKey)
        }
    }

    fun searchToSamplePeople(searchKey: String?) {
        // A null, empty or whitespace-only key such as "  " falls back to the full list instead of
        // running a query.
        if (searchKey.isNullOrBlank()) {
            loadToSamplePeopleList()
            return
        }
        suspend {
            findToSamplePeople(searchKey)
        }.execute(Dispatchers.IO) {
            copy(list = it()?: emptyList(), dataRequest = it)
        }
    }

    private fun findToSamplePeople(searchKey: String): List<ToSamplePeople> {
        return ObjectBox.boxStore.boxFor(ToSamplePeople::class.java).query().run {
            // Matches a record when either field contains the key, so a key of "12" finds a name
            // or a card number holding "12".
            contains(ToSamplePeople_.name, searchKey)
                .or().contains(ToSamplePeople_.cardNo,searchKey)
                .build()
                .find()
        }
    }
    companion object : MavericksViewModelFactory<ToSamplePeopleListViewModel, ToSamplePeopleListState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ToSamplePeopleListState
        ): ToSamplePeopleListViewModel {
            val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                try {
                    viewModelContext.app<Application>().getKoin().scopeRegistry.rootScope.get<ApiService>()
                } catch (e: IllegalStateException) {
                    // Koin modules not loaded yet: initialise them and retry
                    GlobalModuleUtils.init(MeshApplication.appContext!!)
                    // If this second lookup also fails, its exception leaves create, and the !!
                    // above throws when appContext is null.
                    viewModelContext.app<Application>().getKoin().scopeRegistry.rootScope.get<ApiService>()
                }
            }
            return ToSamplePeopleListViewModel(state,apiService)
        }
    }
}
