/*
 * OkHttp interceptor that adds the saved token header to each request when a token exists and
 * otherwise sends the request unchanged.
 */
package com.alsania.detection.nucleic.acid.sd.network

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头带上登录后保存的 token
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = ApiSource.tokenHeader
        // isEmpty is also true for null, so past this check the token is non-null for the !!
        // below.
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(chain.request().newBuilder().header(ApiSource.TOKEN_HEADER_NAME, token!!).build())
    }
}
