/*
 * State for the deleted-samples screen: the loaded list survives process recreation via
 * @PersistState, while dataRequest tracks only the current query's progress.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

data class SampleDeletedState(
    @PersistState
    val sampleInfoList: List<SampleInfo> = emptyList(),
    val dataRequest: Async<List<SampleInfo>> = Uninitialized
) : MavericksState
