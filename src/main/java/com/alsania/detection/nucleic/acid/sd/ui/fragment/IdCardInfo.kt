/*
 * Result of an ID card read; every field is nullable and defaults to null.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

data class IdCardInfo(
    val success: Boolean? = null,
    val name: String? = null,
    val num: String? = null,
    val address: String? = null
)
