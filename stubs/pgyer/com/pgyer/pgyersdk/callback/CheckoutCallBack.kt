// Stand-in for the Pgyer update SDK (see PgyerSDKManager): the callback the app implements.
package com.pgyer.pgyersdk.callback

import com.pgyer.pgyersdk.model.CheckSoftModel

interface CheckoutCallBack {
    fun onNewVersionExist(result: CheckSoftModel?)
    fun onNonentityVersionExist(msg: String?)
    fun onFail(msg: String?)
}
