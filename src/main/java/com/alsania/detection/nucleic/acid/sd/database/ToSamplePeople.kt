package com.alsania.detection.nucleic.acid.sd.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 转采大厅人员信息
 * @property id Long 主键
 * @property uuid String 人员uuid
 * @property serialno Int 序号
 * @property name String 姓名
 * @property cardType String 证件类型
 * @property cardNo String 证件号
 * @property post String? 职位
 * @property remark String? 备注
 * @property ofUuid String? 挂靠设备的uuid
 */
@Entity
data class ToSamplePeople(
    @Id var id: Long = 0,
    var uuid: String,
    var serialno: Int,
    var name: String,
    var cardType: String,
    var cardNo: String,
    var post: String? = null,
    var remark: String? = null,
    var ofUuid: String? = null,
)
