// Stand-in for the Pgyer update SDK (see PgyerSDKManager): the version the app reads.
package com.pgyer.pgyersdk.model

class CheckSoftModel(
    val buildVersion: String?,
    val buildVersionNo: String?,
    val downloadURL: String,
    val buildUpdateDescription: String?,
    val isNeedForceUpdate: Boolean,
)
