/*
 * Deletes the selected sample records through the view model, reports the outcome to an optional
 * callback on the main thread, and then reloads the records.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 删除登记记录事件处理 */
private class DeleteSampleInfoAction(private val selectedList: List<SampleInfo>,
                                     private val viewModel: SampleRecordsViewModel,
                                     private val callback: ((Boolean, String?) -> Unit)?) {
    suspend fun run() {
        // With an empty selection the callback gets false with a prompt message, and nothing is
        // deleted or reloaded.
        if (selectedList.isEmpty()) {
            withContext(Dispatchers.Main) {
                callback?.invoke(false, "请选择要删除的登记记录")
            }
            return
        }
        viewModel.setUploadOrDeleteSampleInfo(selectedList, false)
        withContext(Dispatchers.Main) {
            callback?.invoke(true, "删除成功")
        }
        // The reload starts only after the success callback has run.
        viewModel.reloadSampleInfo()
    }
}
