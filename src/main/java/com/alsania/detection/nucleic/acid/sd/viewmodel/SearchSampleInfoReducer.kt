/*
 * Folds an async search result into state, recomputing select-all from the hits.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

object SearchSampleInfoReducer : (SampleRecordsState, Async<List<SampleInfo>>) -> SampleRecordsState {
    /**
     * Select-all holds only when every hit is selected (3 of 3, not 2 of 3); an empty or valueless
     * result gives 0 == 0, so it is true.
     */
    override fun invoke(
        state: SampleRecordsState,
        searchSampleInfoListAsync: Async<List<SampleInfo>>
    ): SampleRecordsState {
        // 获取结果
        val newList = searchSampleInfoListAsync() ?: emptyList()
        // 刷新 selectAll 状态
        val counter = newList.count { it.isSelected }
        // 返回新状态
        return state.copy(
            dataRequest = searchSampleInfoListAsync,
            searchSampleInfoList = newList,
            isSelectAll = counter == newList.size
        )
    }
}
