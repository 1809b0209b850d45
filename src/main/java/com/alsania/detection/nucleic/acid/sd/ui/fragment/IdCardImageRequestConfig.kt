/*
 * Holds the option for which ID card side to read, defaulting to "face".
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

data class IdCardImageRequestConfig(
    val side: String = "face"
)
