/*
 * Marks chosen sample records as uploaded under a package number or as deleted, then writes them
 * back to the ObjectBox store.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

suspend fun setUploadOrDeleteSampleInfo(
    selectedList: List<SampleInfo>,
    isUpload: Boolean,
    packageNo: String
) {
    // An empty selection returns before the store is touched.
    if (selectedList.isEmpty()) return
    val box = ObjectBox.boxStore.boxFor(SampleInfo::class.java)
    box.put(
        if (isUpload) {
            selectedList.map { it.copy(upload = true, packageNo = packageNo) }
        } else {
            selectedList.map { it.copy(delete = true) }
        }
    )
}
