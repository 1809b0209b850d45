/*
 * Holds the Mavericks state for the people list: the current search key, the users shown, and the
 * status of the latest load.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.alsania.detection.nucleic.acid.sd.database.DataUser

data class DeptPeopleListState(
    val searchKey: String? = null,
    val list: List<DataUser> = emptyList(),
    val dataRequest: Async<List<DataUser>> = Uninitialized
) : MavericksState
