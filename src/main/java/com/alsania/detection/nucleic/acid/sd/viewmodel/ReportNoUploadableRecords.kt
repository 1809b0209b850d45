/*
 * Reports failure code -1 with a message; a null callback is skipped.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

suspend fun reportNoUploadableRecords(
    callback: ((success: Boolean, code: Int, msg: String?) -> Unit)?
) {
    callback?.invoke(false, -1, "没有可上传的记录")
}
