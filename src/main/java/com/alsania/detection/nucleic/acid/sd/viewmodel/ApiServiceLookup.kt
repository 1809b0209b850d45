package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.app.Application
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import org.koin.android.ext.android.getKoin

/** Resolves ApiService from the Koin root scope,
 * initialising the global modules first when Koin is not ready */
class ApiServiceLookup(private val viewModelContext: ViewModelContext) : () -> ApiService {
    override fun invoke(): ApiService {
        return try {
            viewModelContext.app<Application>().getKoin().scopeRegistry.rootScope.get()
        } catch (e: IllegalStateException) {
            // Only IllegalStateException triggers module initialisation and one retry; any other
            // exception, or a null appContext, propagates to the caller.
            GlobalModuleUtils.init(MeshApplication.appContext!!)
            viewModelContext.app<Application>().getKoin().scopeRegistry.rootScope.get()
        }
    }
}
