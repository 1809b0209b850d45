/*
 * Reducer that toggles the selection flag of one entry in the search result list and leaves the
 * main list untouched.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.util.copy

private class SearchSelectUpdate(private val index: Int,
                                 private val data: SampleInfo) :
    (SampleRecordsState) -> SampleRecordsState {
    override fun invoke(state: SampleRecordsState): SampleRecordsState {
        // For example, data with isSelected false is written back at index as true.
        return state.copy(
            searchSampleInfoList = state.searchSampleInfoList.copy(
                index, data.copy(isSelected = !data.isSelected)
            )
        )
    }
}
