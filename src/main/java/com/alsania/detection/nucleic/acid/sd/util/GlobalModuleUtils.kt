/*
 * Starts the Koin dependency container only if none is running yet, binding the given context and
 * a single API service module picked from MeshApplication.productFlavor.
 */
package com.alsania.detection.nucleic.acid.sd.util

import android.content.Context
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

object GlobalModuleUtils {

    fun init(applicationContext: Context) {
        // The lock and the null check together keep two callers holding the same context object
        // from both starting Koin; callers passing different Context objects take different locks.
        synchronized(applicationContext) {
            if (GlobalContext.getOrNull() == null) {
                startKoin {
                    // Registers the context so module definitions can obtain it from Koin.
                    androidContext(applicationContext)
                    // Choose the API service module for the build flavor; unknown or missing flavors fall back to apiServiceModule
                    when (MeshApplication.productFlavor) {
                        "default" -> modules(apiServiceDefaultModule)
                        "zaozhuang" -> modules(apiServiceZaoZhuangModule)
                        "all_pre" -> modules(apiServicePreModule)
                        "all" -> modules(apiServiceModule)
                        "all_demo" -> modules(apiServiceDemoModule)
                        "linyi" -> modules(apiServiceLinYiModule)
                        "jining" -> modules(apiServiceJiNingModule)
                        "binzhou" -> modules(apiServiceBinzhouModule)
                        else -> modules(apiServiceModule)
                    }
                }
            }
        }
    }

}
