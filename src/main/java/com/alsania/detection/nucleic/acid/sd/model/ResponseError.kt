/*
 * A throwable error that pairs a numeric code with its message.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class ResponseError(
    val code: Int,
    override val message: String?,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {
}
