/*
 * Builds a reducer that swaps one sample in the records state for a copy carrying a new people
 * relation, and bumps a change counter.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.util.copy
import io.objectbox.relation.ToMany

private class CardNumShowStatusUpdate(private val sampleIndex: Int,
                                      private val sample: SampleInfo,
                                      private val samplePeople: ToMany<SamplePeople>) :
    (SampleRecordsState) -> SampleRecordsState {
    override fun invoke(state: SampleRecordsState): SampleRecordsState {
        // Only the copy receives samplePeople; this line does not assign people on the captured
        // sample object.
        val newData = sample.copy().apply { people = samplePeople }
        // The counter rises by one on each call, so two otherwise identical updates still produce
        // different states.
        return state.copy(
            sampleInfoList = state.sampleInfoList.copy(
                sampleIndex, newData),
            peopleCardNumShowStatusChanged = state.peopleCardNumShowStatusChanged + 1)
    }
}
