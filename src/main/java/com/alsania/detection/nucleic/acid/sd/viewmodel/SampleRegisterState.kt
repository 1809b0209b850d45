/*
 * Holds the sample registration screen state, which is just an optional title.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.MavericksState

data class SampleRegisterState(
    val title: String? = null
) : MavericksState
