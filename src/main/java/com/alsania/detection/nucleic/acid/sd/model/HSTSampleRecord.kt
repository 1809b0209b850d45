/*
 * Holds a record identified only by its sample UUID string.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class HSTSampleRecord(
    val sampleUUID: String,
)
