/*
 * Pairs an optional image string with its side option, which defaults to the face side.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

data class IdCardImageRequestInfo(
    val image: String?,
    val configure: IdCardImageRequestConfig = IdCardImageRequestConfig()
)
