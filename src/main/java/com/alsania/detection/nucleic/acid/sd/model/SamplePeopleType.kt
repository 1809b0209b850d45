package com.alsania.detection.nucleic.acid.sd.model

import java.io.Serializable

/**
 * 人员类别: code 为上传的类别代码, name 为显示的名称
 */
data class SamplePeopleType(
    val code: String,
    val name: String,
) : Serializable
