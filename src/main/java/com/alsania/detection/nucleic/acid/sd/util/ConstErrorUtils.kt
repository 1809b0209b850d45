/*
 * Holds shared error codes as compile-time constants.
 */
package com.alsania.detection.nucleic.acid.sd.util

object ConstErrorUtils {
    // Token过期
    const val TOKEN_EXPIRED = -1
}
