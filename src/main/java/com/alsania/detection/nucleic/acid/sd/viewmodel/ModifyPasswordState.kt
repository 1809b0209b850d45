/*
 * Tracks the password-change request as one Async of an untyped result, Uninitialized until sent.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class ModifyPasswordState(val dataRequest: Async<Any> = Uninitialized) : MavericksState
