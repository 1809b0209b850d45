/*
 * Mavericks state for registering people on a sample tube, built from the tube info passed in as
 * arguments. Mavericks saves and restores fields marked @PersistState across process death, while
 * needToTop and the dataRequest load result start fresh.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.database.toPeopleList
import com.alsania.detection.nucleic.acid.sd.model.SamplePeopleType

data class SampleRegisterSubState(
    @PersistState
    val sampleTubeInfo: SampleTubeInfo,
    @PersistState
    val peopleTypeList: List<SamplePeopleType> = emptyList(),
    @PersistState
    val peopleList: List<SamplePeople> = emptyList(),
    @PersistState
    val categoryCode: String? = "16",
    @PersistState
    val zddqCat: String? = null,
    @PersistState
    val zddqType: String? = null,
    val needToTop: Int = 0,
    val dataRequest: Async<List<SamplePeopleType>> = Uninitialized
) : MavericksState {
    /**
     * Mavericks builds the initial state from the screen arguments. Only the people list and
     * zddqCat are copied, so zddqType and categoryCode keep their defaults.
     */
    constructor(args: SampleTubeInfo) : this(
        sampleTubeInfo = args,
        peopleList = args.peopleList.toPeopleList(),
        zddqCat = args.zddqCat
    )
}
