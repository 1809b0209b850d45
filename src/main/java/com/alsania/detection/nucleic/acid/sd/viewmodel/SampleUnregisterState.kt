/*
 * Screen state for temporary samples that are not yet registered: the sample list, kept across
 * state restore, plus the status of the last load.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp

data class SampleUnregisterState(
    @PersistState
    val sampleTempList: List<SampleInfoTemp> = emptyList(),
    val dataRequest: Async<List<SampleInfoTemp>> = Uninitialized
) : MavericksState
