/*
 * Passes false and the exception's possibly null message to the callback.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

private class PackageNoExistFailure(
    private val callback: (Boolean, String?) -> Unit,
    private val ex: Exception
) {
    operator fun invoke() {
        callback(false, ex.message)
    }
}
