/*
 * ObjectBox entity holding one person's identity, card, duty and sampling details, which is looked
 * up by uuid and optionally by ofUuid.
 */
package com.alsania.detection.nucleic.acid.sd.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * An id of 0 lets ObjectBox assign a new id on put, and the indexes on uuid and ofUuid serve the
 * equality conditions in contain.
 */
@Entity
data class DataUser(
    @Id var id: Long = 0,
    @Index var uuid: String,
    var name: String,
    var department: String,
    var dutyStatus: String,
    var personCategory: String,
    var postCategory: String,
    var cardType: String,
    var cardNo: String,
    var cardType_dictText: String? = null,
    var lastSampleTime: String? = null,
    var nextSampleTime: String? = null,
    var testPeriod: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var createBy: String? = null,
    var updateBy: String? = null,
    @Index var ofUuid: String? = null,
)
