/*
 * Holds the listed Excel export files and the Async status of the request that loaded them.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class ExportRecordsState(
    val fileDataList: List<ExcelFileModel> = listOf(),
    val dataRequest: Async<List<ExcelFileModel>> = Uninitialized,
) : MavericksState
