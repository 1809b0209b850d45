/*
 * Folds an async load result into the records state.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

object LoadSampleInfoReducer : (SampleRecordsState, Async<List<SampleInfo>>) -> SampleRecordsState {
    /**
     * Stores the Async as dataRequest; when it holds no value, the list becomes empty rather than
     * keeping the previous one.
     */
    override fun invoke(
        state: SampleRecordsState,
        sampleInfoList: Async<List<SampleInfo>>
    ): SampleRecordsState = state.copy(
        dataRequest = sampleInfoList,
        sampleInfoList = sampleInfoList() ?: emptyList()
    )
}
