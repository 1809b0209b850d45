/*
 * Holds the sample records screen state as an immutable Mavericks state, with search, selection
 * and list fields.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

/**
 * Fields marked PersistState are restored by Mavericks after process recreation, but dataRequest
 * is not, so it comes back as Uninitialized.
 */
data class SampleRecordsState(
    @PersistState val searchKey:String? = "",
    @PersistState val isSelectAll: Boolean = true,// 选择全部／已选中
    @PersistState val sampleInfoList: List<SampleInfo> = emptyList(),//生物样本列表
    @PersistState val searchSampleInfoList: List<SampleInfo> = emptyList(),//生物样本列表
    @PersistState val peopleCardNumShowStatusChanged: Int = 0,//人员列表证件号显示状态改变，切换隐藏明文
    val dataRequest: Async<List<SampleInfo>> = Uninitialized
) : MavericksState
