/*
 * Generic response envelope with success flag, code, message, timestamp and nullable typed result.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class ResponseModel<T>(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val result: T?,
    val timestamp: Long,
)
