/*
 * Passes a response's boolean result and message to a callback.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.model.ResponseModel

private class PackageNoExistSuccess(private val callback: (Boolean, String?) -> Unit,
                                    private val result: ResponseModel<Boolean>) {
    operator fun invoke() {
        // A null result is reported as false.
        callback(result.result ?: false, result.message)
    }
}
