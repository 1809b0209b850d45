/*
 * Holds the state for a searchable list of ToSamplePeople: the current search key, the shown rows,
 * and the status of the latest load.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.alsania.detection.nucleic.acid.sd.database.ToSamplePeople

data class ToSamplePeopleListState(
    val searchKey: String? = null,
    val list: List<ToSamplePeople> = emptyList(),
    val dataRequest: Async<List<ToSamplePeople>> = Uninitialized,
) : MavericksState
