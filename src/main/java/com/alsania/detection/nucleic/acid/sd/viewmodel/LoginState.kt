/*
 * Holds a login request's progress and result as one Async, Uninitialized until started.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.alsania.detection.nucleic.acid.sd.model.LoginModel

data class LoginState(val loginRequest: Async<LoginModel> = Uninitialized) : MavericksState {
}
