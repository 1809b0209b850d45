/*
 * Loads every sample flagged deleted from the ObjectBox store on the IO dispatcher and publishes
 * the result into SampleDeletedState.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo_
import kotlinx.coroutines.Dispatchers

class SampleDeletedViewModel(initialState: SampleDeletedState) :
    BaseViewModel<SampleDeletedState>(initialState) {
    fun loadDeletedSample() {
        suspend {
            // The people relation is loaded eagerly so the returned samples already carry it.
            ObjectBox.boxStore.boxFor(SampleInfo::class.java).query()
                .equal(SampleInfo_.delete, true)//获取删除的样本
                .eager(SampleInfo_.people)
                .build().find()
        }
            .execute(dispatcher = Dispatchers.IO) {
                // it() is null while Loading or on Fail, so the list empties until success;
                // dataRequest keeps the status to tell failure from empty.
                copy(sampleInfoList = it() ?: emptyList(), dataRequest = it)
            }
    }
}
