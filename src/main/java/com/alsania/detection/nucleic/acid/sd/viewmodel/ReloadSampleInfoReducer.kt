/*
 * State reducer that swaps in a prebuilt sample list, leaving every other state field untouched;
 * dataRequest is not updated.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

class ReloadSampleInfoReducer(
    private val newList: List<SampleInfo>
) : (SampleRecordsState) -> SampleRecordsState {
    override fun invoke(state: SampleRecordsState): SampleRecordsState = state.copy(
        sampleInfoList = newList
    )
}
