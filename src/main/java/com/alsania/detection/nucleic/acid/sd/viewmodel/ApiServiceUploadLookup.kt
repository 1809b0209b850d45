/*
 * Supplies the upload API client to anything that holds a ViewModelContext, acting as a
 * no-argument function of type () -> ApiServiceUpload.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.app.Application
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.network.ApiServiceUpload
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import org.koin.android.ext.android.getKoin

/** Resolves ApiServiceUpload from the Koin root scope,
 * initialising the global modules first when Koin is not ready */
class ApiServiceUploadLookup(private val viewModelContext: ViewModelContext) : () -> ApiServiceUpload {
    override fun invoke(): ApiServiceUpload {
        return try {
            // The type requested from the root scope is inferred from the return type,
            // ApiServiceUpload.
            viewModelContext.app<Application>().getKoin().scopeRegistry.rootScope.get()
        } catch (e: IllegalStateException) {
            // appContext must be non-null here, or !! throws NullPointerException instead of
            // recovering.
            GlobalModuleUtils.init(MeshApplication.appContext!!)
            // The lookup is retried once only; a second IllegalStateException is not caught and
            // reaches the caller.
            viewModelContext.app<Application>().getKoin().scopeRegistry.rootScope.get()
        }
    }
}
