/*
 * Holds a logged-in user's profile as an ObjectBox entity; only uuid is required, and every other
 * profile field is nullable and defaults to null.
 */
package com.alsania.detection.nucleic.acid.sd.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class LoginUser(
    @Id var id: Long = 0,
    var uuid: String,
    var username: String? = null,
    var realname: String? = null,
    var avatar: String? = null,
    var email: String? = null,
    var post: String? = null,
    var departIds: String? = null,
    var sex: Short? = null,
    var phone: String? = null,
    var telephone: String? = null,
    var birthday: String? = null,
    var orgCode: String? = null,
    var workNo: String? = null,
    var status: Short? = null,

    var city: String? = null,
    var county: String? = null,
)
