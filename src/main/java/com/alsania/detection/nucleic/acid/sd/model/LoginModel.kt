/*
 * Pairs a login token with the user record; city and county may be null.
 */
package com.alsania.detection.nucleic.acid.sd.model

import com.alsania.detection.nucleic.acid.sd.database.LoginUser

data class LoginModel(
    val token: String,
    val userInfo: LoginUser,
    val city: String?,
    val county: String?
)
