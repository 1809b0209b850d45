/*
 * Loads pending sample records from the ObjectBox store, each returned preselected.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo_

/**
 * People are fetched eagerly; a null upload or delete flag counts as unset, so the record is kept.
 */
suspend fun loadSampleInfo() =
    ObjectBox.boxStore.boxFor(SampleInfo::class.java)
        .query()
        .eager(SampleInfo_.people)
        .build()
        .find()
        .filter { it.upload != true && it.delete != true }
        .map { it.copy(isSelected = true) }
