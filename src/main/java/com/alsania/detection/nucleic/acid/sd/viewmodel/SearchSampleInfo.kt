/*
 * Merges direct and people-based search hits, dropping duplicate ids.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

suspend fun searchSampleInfo(
    model: SampleRecordsViewModel,
    searchKey: String,
    state: SampleRecordsState
) = (model.findSampleInfo(searchKey) + model.findSampleInfoThroughPeople(searchKey))
    .distinctBy { it.id }
    .map { record -> record.copy(isSelected = state.sampleInfoList.find { it.sampleTube == record.sampleTube }?.isSelected == true) }
