// Stand-in for the Pgyer update SDK (not served, its service unreachable): it always answers that
// there is no newer version.
package com.pgyer.pgyersdk

import android.app.Activity
import android.app.Application
import com.pgyer.pgyersdk.callback.CheckoutCallBack

class PgyerSDKManager private constructor() {

    class Init {
        private var application: Application? = null

        fun setContext(application: Application): Init = apply { this.application = application }

        fun start(): PgyerSDKManager = PgyerSDKManager()
    }

    companion object {
        @JvmStatic
        fun checkVersionUpdate(activity: Activity, callBack: CheckoutCallBack) {
            callBack.onNonentityVersionExist("当前已是最新版本")
        }
    }
}
