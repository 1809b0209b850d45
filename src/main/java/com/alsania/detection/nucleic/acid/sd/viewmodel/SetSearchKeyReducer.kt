/*
 * Stores the search key in state; the lists and select-all are left as they are.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

class SetSearchKeyReducer(
    private val searchKey: String
) : (SampleRecordsState) -> SampleRecordsState {
    override fun invoke(state: SampleRecordsState): SampleRecordsState = state.copy(
        searchKey = searchKey
    )
}
