/*
 * Turns failed responses and exceptions into text for the user.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.model.ResponseModel
import retrofit2.HttpException
import retrofit2.Response

/** 接口失败时给用户看的信息: 服务端的 message, 否则 HTTP 状态 */
internal fun errorToMessage(response: Response<out ResponseModel<*>>): String =
    response.body()?.message ?: "${response.code()} ${response.message()}"

/**
 * An HttpException shows only its status code, and any other exception shows its message, or
 * toString when the message is null.
 */
internal fun Exception.toErrorMessage(): String = when (this) {
    is HttpException -> "网络错误(${code()})"
    else -> message ?: toString()
}
