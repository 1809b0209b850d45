/*
 * A page of DataUser records plus paging counts; records may be null.
 */
package com.alsania.detection.nucleic.acid.sd.model

import com.alsania.detection.nucleic.acid.sd.database.DataUser

data class PeopleModel(
    val records: List<DataUser>?,
    val total: Int,
    val size: Int,
    val current: Int,
    val pages: Int,
)
