/*
 * Changes a user's password: modifyPassword sends a JSON body to the API and copies each Async it
 * produces into ModifyPasswordState.dataRequest. The companion factory builds the view model for
 * Mavericks, taking ApiService from Koin and initialising the modules first when Koin is not
 * ready.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.app.Application
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.model.ModifyPasswordModel
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import com.alsania.detection.nucleic.acid.sd.util.toJsonObject
import org.koin.android.ext.android.getKoin

class ModifyPasswordViewModel(
    initialState: ModifyPasswordState,
    private val apiService: ApiService
) : BaseViewModel<ModifyPasswordState>(initialState) {

    /**
     * The new password fills both password and confirmpassword, so the two always match;
     * oldPassword stays null when the caller omits it.
     */
    fun modifyPassword(userName: String, newPassword: String, oldPassword: String? = null) {
        executeCustom(request = {
            val modifyPassword = ModifyPasswordModel(
                username = userName,
                password = newPassword,
                confirmpassword = newPassword,
                oldpassword = oldPassword
            ).toJsonObject()
            apiService.modifyPassword(modifyPassword)
        }) { async ->
            copy(dataRequest = async)
        }
    }


    companion object : MavericksViewModelFactory<ModifyPasswordViewModel, ModifyPasswordState> {

        override fun create(viewModelContext: ViewModelContext, state: ModifyPasswordState): ModifyPasswordViewModel {
            // Reading the lazy value in the constructor call forces resolution inside create, so a
            // failed retry or a null appContext throws from here.
            val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                try {
                    viewModelContext.app<Application>().getKoin().get<ApiService>()
                } catch (e: IllegalStateException) {
                    // Koin may not be started yet: set up the modules and try again
                    GlobalModuleUtils.init(MeshApplication.appContext!!)
                    viewModelContext.app<Application>().getKoin().get<ApiService>()
                }
            }
            return ModifyPasswordViewModel(state, apiService)
        }
    }

}
