/*
 * Holds one sampled person's identity, sampling time, organization and county, all as required
 * strings.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class HSTSamplePeople(
    // 姓名
    val name: String,
    // 身份证号
    val cardNumber: String,
    val sampleTime: String,
    val samplingOrgPcr: String,
    val samplingOrgPcrCode: String,
    val sampleUUID: String,
    val infoSrc: String,
    val countyName: String
)
