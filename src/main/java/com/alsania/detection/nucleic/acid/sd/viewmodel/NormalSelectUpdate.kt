/*
 * Reducer that toggles the selection flag of one entry in the main sample list.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.util.copy

private class NormalSelectUpdate(private val index: Int,
                                 private val data: SampleInfo) :
    (SampleRecordsState) -> SampleRecordsState {
    /**
     * The new flag is the negation of the captured data's flag; the entry already in state at
     * index is not read.
     */
    override fun invoke(state: SampleRecordsState): SampleRecordsState {
        return state.copy(
            sampleInfoList = state.sampleInfoList.copy(
                index, data.copy(isSelected = !data.isSelected)
            )
        )
    }
}
