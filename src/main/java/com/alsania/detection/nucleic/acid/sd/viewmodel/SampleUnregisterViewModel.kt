/*
 * Loads and deletes temporary sample records in ObjectBox on the IO dispatcher. Each removal ends
 * with a fresh load, so the state's list and request status follow the store.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp_
import com.alsania.detection.nucleic.acid.sd.database.SamplePeopleTemp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SampleUnregisterViewModel(initialState: SampleUnregisterState) :
    BaseViewModel<SampleUnregisterState>(initialState) {

    fun loadUndoneSample() {
        suspend {
            ObjectBox.boxStore.boxFor(SampleInfoTemp::class.java)
                .query()
                .eager(SampleInfoTemp_.people)
                .build().find()
        }.execute(Dispatchers.IO) {
            // When the Async holds no value, the list falls back to empty. dataRequest still keeps
            // the Async itself, so the screen can tell loading and failure apart.
            copy(it() ?: emptyList(), it)
        }
    }

    fun removeTempSampleInfo(sampleTube: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val mSampleInfoTempBox = ObjectBox.boxStore.boxFor(SampleInfoTemp::class.java)
            // Only the tube with exactly this code is removed.
            mSampleInfoTempBox.query().equal(
                SampleInfoTemp_.sampleTube, sampleTube
            ).build().findFirst()?.let {
                // The tube's people are removed by id before the tube itself, so no person records
                // stay behind once their tube is gone.
                if (it.people.isNotEmpty()) {
                    val mSamplePeopleTempBox = ObjectBox.boxStore.boxFor(SamplePeopleTemp::class.java)
                    it.people.forEach { people ->
                        mSamplePeopleTempBox.remove(people.id)
                    }
                }

                mSampleInfoTempBox.remove(it.id)
            }
            // This runs even when no tube matched the code, and it reloads the list from the
            // store.
            loadUndoneSample()
        }
    }

}
