/*
 * Holds a person's identity and contact details, all as required strings.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class HealthCodeInfo(
    val name: String,
    val cardType: String,
    val cardNo: String,
    val phone: String,
    val address: String
)
