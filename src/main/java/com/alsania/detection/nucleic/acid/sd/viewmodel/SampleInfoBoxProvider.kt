/*
 * Hands out the SampleInfo box of the shared ObjectBox store through a function type, so callers
 * can accept any box supplier.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

import io.objectbox.Box

object SampleInfoBoxProvider : () -> Box<SampleInfo> {
    override fun invoke() = ObjectBox.boxStore.boxFor(SampleInfo::class.java)
}
