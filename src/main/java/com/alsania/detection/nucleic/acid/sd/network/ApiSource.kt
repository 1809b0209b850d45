/*
 * Reads the saved login token from the default MMKV store on each access, so a new login is seen
 * at once.
 */
package com.alsania.detection.nucleic.acid.sd.network

import com.tencent.mmkv.MMKV

object ApiSource {
    const val TOKEN_HEADER_NAME = "X-Access-Token"

    /** 登录后保存的 token, 未登录为空 */
    val tokenHeader: String?
        get() = MMKV.defaultMMKV()?.decodeString("GlobalUserToken", "")
}
