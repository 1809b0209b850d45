/*
 * Builds a JSON OkHttp request body for logging in, filled from credentials kept in the default
 * MMKV store.
 */
package com.alsania.detection.nucleic.acid.sd.model

import android.text.TextUtils
import com.alsania.detection.nucleic.acid.sd.util.toJsonObject
import com.tencent.mmkv.MMKV
import okhttp3.MediaType
import okhttp3.RequestBody

data class LoginRequestInfo(
    val username: String,
    val password: String,
    val captcha: String,
    val checkKey: Long,
    val lasttoken: String,
    private val secretId: String = "YOUR_SECRET_ID",
    private val secretKey: String = "YOUR_SECRET_KEY",
) {
    companion object {
        /**
         * Returns null unless both stored username and password are non-empty; a null MMKV
         * instance turns every read into an empty string or zero, so it also yields null.
         */
        fun createLocalRequestBody(): RequestBody? {
            val kv = MMKV.defaultMMKV()
            val userName = kv?.getString("UserName", "") ?: ""
            val password = kv?.getString("Password", "") ?: ""
            val captcha = kv?.getString("captcha", "") ?: ""
            val checkKey = kv?.getLong("checkKey", 0L) ?: 0L
            val token = kv?.getString("TokenOfLastLogin", "") ?: ""
            return if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                // Captcha, checkKey and the last token go in as stored, even if empty or zero.
                val requestInfo = LoginRequestInfo(userName, password, captcha, checkKey, token)
                RequestBody.create(MediaType.get("application/json"), requestInfo.toJsonObject().toString())
            } else null
        }
    }
}
