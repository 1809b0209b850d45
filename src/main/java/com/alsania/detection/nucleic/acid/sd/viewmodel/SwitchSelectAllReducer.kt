/*
 * Applies a select-all toggle by replacing the flag and both lists with versions the caller has
 * already rebuilt; the reducer computes nothing itself.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

class SwitchSelectAllReducer(
    private val newSelectAll: Boolean,
    private val newList: List<SampleInfo>,
    private val newSearchList: List<SampleInfo>
) : (SampleRecordsState) -> SampleRecordsState {
    override fun invoke(state: SampleRecordsState): SampleRecordsState = state.copy(
        isSelectAll = newSelectAll,
        sampleInfoList = newList,
        searchSampleInfoList = newSearchList
    )
}
