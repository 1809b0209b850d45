/*
 * Holds the fields of one signed request; appid takes its default when omitted.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class HSTRequestParams(
    val paramJsonData: String,
    val time: String,
    val nonce_str: String,
    val sign: String,
    val appid: String = "YOUR_APP_ID"
)
