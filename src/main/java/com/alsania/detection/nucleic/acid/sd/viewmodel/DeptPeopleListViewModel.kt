/*
 * Loads DataUser records from the local ObjectBox store into DeptPeopleListState: either all of
 * them, or those whose name or card number contains a search key. Both paths run the query on
 * Dispatchers.IO through Mavericks execute. The reducer writes the Async result into dataRequest,
 * and its value into list, or an empty list when there is no value. The companion factory resolves
 * ApiService from Koin and starts the modules first if Koin is not running.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.app.Application
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.database.DataUser
import com.alsania.detection.nucleic.acid.sd.database.DataUser_
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.getKoin

class DeptPeopleListViewModel(
    initialState: DeptPeopleListState,
    private val apiService: ApiService
) : BaseViewModel<DeptPeopleListState>(initialState) {

    /**
     * Loading starts when the view model is built, so the full list is present before any search.
     */
    init {
        loadPeopleList()
    }

    private fun loadPeopleList() {
        suspend {
            ObjectBox.boxStore.boxFor(DataUser::class.java).all
        }.execute(Dispatchers.IO) {
            // An Async without a value, such as Loading or Fail, leaves list empty.
            copy(list = it() ?: emptyList(), dataRequest = it)
        }
    }

    /**
     * Only records the key in state and runs no query; filtering happens in searchDeptPeople.
     */
    fun setSearchKey(searchKey: String?) {
        setState {
            copy(searchKey = searchKey)
        }
    }

    /**
     * A null, empty or whitespace-only key reloads every user instead of filtering.
     */
    fun searchDeptPeople(searchKey: String?) {
        if (searchKey.isNullOrBlank()) {
            loadPeopleList()
            return
        }
        suspend {
            findDeptPeople(searchKey)
        }.execute(Dispatchers.IO) {
            copy(list = it() ?: emptyList(), dataRequest = it)
        }
    }

    /**
     * Matches a user whose name or cardNo contains searchKey; for example, key "12" matches card
     * number "0123".
     */
    private fun findDeptPeople(searchKey:String): MutableList<DataUser> {
        return ObjectBox.boxStore.boxFor(DataUser::class.java).query()
            .contains(DataUser_.name,searchKey)
            .or()
            .contains(DataUser_.cardNo,searchKey)
            .build()
            .find()
    }

    companion object : MavericksViewModelFactory<DeptPeopleListViewModel, DeptPeopleListState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: DeptPeopleListState
        ): DeptPeopleListViewModel {
            // Resolved lazily under a lock, but it is read right away when the view model is
            // constructed, so the lookup still runs inside create.
            val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                try {
                    viewModelContext.app<Application>().getKoin().scopeRegistry.rootScope.get(
                        ApiService::class,
                        null,
                        null
                    )
                } catch (e: IllegalStateException) {
                    // Koin not started yet: set up the modules and try again
                    GlobalModuleUtils.init(MeshApplication.appContext!!)
                    // Second lookup after GlobalModuleUtils.init, which needs appContext set or
                    // the !! throws; a failure here propagates out of create.
                    viewModelContext.app<Application>().getKoin().scopeRegistry.rootScope.get(
                        ApiService::class,
                        null,
                        null
                    )
                }

            }
            return DeptPeopleListViewModel(
                state, apiService
            )
        }
    }

}
