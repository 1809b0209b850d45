/*
 * Data for one sampled person with tube, category, time and identity card; zddqCat, zddqType,
 * telephone and address are optional, defaulting to null.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class SamplePeopleRequestInfo(
    val sampleTube: String,
    val categoryCode: String,
    val zddqCat: String? = null,
    val zddqType: String? = null,
    val createTime: String,
    val name: String,
    val cardType: String,
    val cardNo: String,
    val telephone: String? = null,
    val address: String? = null,
)
