/*
 * Drives login: login sends the credentials plus the last login's device token through the API,
 * and each Async it produces is copied into LoginState.loginRequest. The companion factory builds
 * the view model for Mavericks, resolving ApiService from Koin and setting up the modules first if
 * Koin is not ready.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.app.Application
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.model.LoginRequestInfo
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.GlobalActionUtils
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import com.alsania.detection.nucleic.acid.sd.util.toJsonObject
import org.koin.android.ext.android.getKoin

class LoginViewModel(
        initialState: LoginState,
        private val apiService: ApiService
) : BaseViewModel<LoginState>(initialState) {

    /**
     * The device token is read inside the request block, so each call fetches it anew rather than
     * once per view model.
     */
    fun login(userName: String, password: String, captcha: String, checkKey: Long) {
        executeCustom(request = {
            val deviceToken = GlobalActionUtils.getTokenOfLastLogin()
            val requestInfo = LoginRequestInfo(userName, password, captcha, checkKey, deviceToken).toJsonObject()
            apiService.login(requestInfo)
        }) { async ->
            copy(loginRequest = async)
        }
    }


    companion object : MavericksViewModelFactory<LoginViewModel, LoginState> {

        override fun create(viewModelContext: ViewModelContext, state: LoginState): LoginViewModel {
            // This lazy value is read at once when it is passed to the constructor, so resolution
            // and any Koin setup happen during create; if the retry also fails, or appContext is
            // null, the exception leaves create.
            val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                try {
                    viewModelContext.app<Application>().getKoin().get<ApiService>()
                } catch (e: IllegalStateException) {
                    // Koin may not be started yet: set up the modules and try again
                    GlobalModuleUtils.init(MeshApplication.appContext!!)
                    viewModelContext.app<Application>().getKoin().get<ApiService>()
                }
            }
            return LoginViewModel(state, apiService)
        }
    }

}
