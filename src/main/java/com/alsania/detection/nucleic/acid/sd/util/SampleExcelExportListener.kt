/*
 * Callbacks that report an Excel export's start, the path of the written file, or a failure
 * message.
 */
package com.alsania.detection.nucleic.acid.sd.util

interface SampleExcelExportListener {

    fun onStart()

    fun onSuccess(fileName: String, message: String?)

    fun onFail(message: String?)

}
