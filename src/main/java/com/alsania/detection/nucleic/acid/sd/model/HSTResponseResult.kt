/*
 * Holds a call outcome; absent fields default to failure with a null message.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class HSTResponseResult(
    val success: Boolean = false,
    val msg: String? = null
)
