/*
 * View model for the sample registration screen, holding a SampleRegisterState through
 * BaseViewModel.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel

class SampleRegisterViewModel(
    initialState: SampleRegisterState
) : BaseViewModel<SampleRegisterState>(initialState)
