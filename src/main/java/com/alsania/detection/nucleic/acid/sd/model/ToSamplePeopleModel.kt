package com.alsania.detection.nucleic.acid.sd.model

import com.alsania.detection.nucleic.acid.sd.database.ToSamplePeople

/**
 * One page of the people to be sampled; records may be null rather than empty.
 */
data class ToSamplePeopleModel(
    val records: List<ToSamplePeople>?,
    val total: Int,
    val size: Int,
    val current: Int,
    val pages: Int,
)
