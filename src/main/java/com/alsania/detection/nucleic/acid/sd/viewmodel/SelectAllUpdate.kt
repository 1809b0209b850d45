/*
 * Reducer that sets only the select-all flag and does not change any entry's isSelected.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

private class SelectAllUpdate(private val allSelect: Boolean) :
    (SampleRecordsState) -> SampleRecordsState {
    override fun invoke(state: SampleRecordsState): SampleRecordsState {
        return state.copy(
            isSelectAll = allSelect
        )
    }
}
