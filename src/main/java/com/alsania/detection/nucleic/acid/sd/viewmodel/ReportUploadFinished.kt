/*
 * Reports success with code 200 and no message; a null callback is skipped.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

suspend fun reportUploadFinished(
    callback: ((success: Boolean, code: Int, msg: String?) -> Unit)?
) {
    callback?.invoke(true, 200, null)
}
