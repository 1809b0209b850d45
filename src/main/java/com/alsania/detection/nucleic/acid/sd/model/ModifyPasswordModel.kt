/*
 * Holds a password change request; oldpassword is optional and defaults to null.
 */
package com.alsania.detection.nucleic.acid.sd.model

data class ModifyPasswordModel(
    val username: String,
    val password: String,
    val confirmpassword: String,
    val oldpassword: String? = null,
)
