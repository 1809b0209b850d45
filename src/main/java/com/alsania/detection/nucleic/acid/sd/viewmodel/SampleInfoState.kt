/*
 * Screen state wrapping one persisted SampleInfo plus an Int counter starting at 0.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

data class SampleInfoState(
    @PersistState
    val sampleInfo: SampleInfo, val peopleCardNumShowStatusChanged: Int = 0
) : MavericksState {
    /**
     * One-argument form taking just the SampleInfo, which Mavericks can use to build initial state
     * from arguments.
     */
    constructor(args: SampleInfo) : this(args, 0)
}
