/*
 * Two lazy Koin lookups, one for MvRx view-model contexts and one for fragments, resolve a type
 * from the root scope on first access and then cache it.
 */
package com.alsania.detection.nucleic.acid.sd.ext

import android.app.Application
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ViewModelContext
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import org.koin.android.ext.android.getKoin

inline fun <reified T : Any> ViewModelContext.injectKoin(): Lazy<T> {
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // This block runs once, under the lazy lock; if Koin throws IllegalStateException, the
        // global modules are initialized and the lookup is tried one more time, and any failure of
        // that retry goes to the caller.
        try {
            // 如果 Koin 已经初始化，直接注入
            app<Application>().getKoin().scopeRegistry.rootScope.get<T>()
        } catch (e: IllegalStateException) {
            // 如果 Koin 未初始化，先初始化模块，然后再注入
            GlobalModuleUtils.init(MeshApplication.appContext!!)
            app<Application>().getKoin().scopeRegistry.rootScope.get<T>()
        }
    }
}

/**
 * This works like the ViewModelContext version, but it reaches Koin through the fragment instead
 * of through the application.
 */
inline fun <reified T : Any> Fragment.injectKoin(): Lazy<T> {
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            // 如果 Koin 已经初始化，直接注入
            getKoin().scopeRegistry.rootScope.get<T>()
        } catch (e: IllegalStateException) {
            // 如果 Koin 未初始化，先初始化模块，然后再注入
            GlobalModuleUtils.init(MeshApplication.appContext!!)
            getKoin().scopeRegistry.rootScope.get<T>()
        }
    }
}
