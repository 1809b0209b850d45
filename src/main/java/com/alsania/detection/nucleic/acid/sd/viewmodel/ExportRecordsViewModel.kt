/*
 * Lists the .xls files in the Excel storage directory once, when the view model is built, and
 * deletes a chosen file on request. Listing runs on the IO dispatcher through execute, whose Async
 * result fills both fileDataList and dataRequest. Deletion runs in viewModelScope on IO, drops the
 * entry from fileDataList once the file is gone, and passes the outcome to the optional callback
 * on the main thread.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.base.BaseViewModel
import com.alsania.detection.nucleic.acid.sd.util.ExcelUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportRecordsViewModel(initialState: ExportRecordsState) :
    BaseViewModel<ExportRecordsState>(initialState) {
    init {
        loadExportFiles()
    }

    private fun loadExportFiles() {
        suspend {
            try {
                val files = mutableListOf<ExcelFileModel>()

                // 获取 Excel 存储目录
                val storageDir = ExcelUtils.getExcelStorageDir(MeshApplication.appContext)
                // A null directory leaves the list empty, and so does a path that listFiles cannot
                // read as a directory.
                storageDir?.let { it ->
                    // 获取目录下所有存在的 .xls 文件
                    File(it).listFiles()
                        ?.filter {
                            // The suffix match is exact and case-sensitive: "r.xls" passes, while
                            // "R.XLS" and "r.xlsx" do not.
                            it.absolutePath.endsWith(".xls") && it.exists()
                        }?.forEach {
                            files.add(
                                ExcelFileModel(
                                    fileName = it.name,
                                    filePath = it.absolutePath
                                )
                            )
                        }
                }

                // 按文件名降序排序
                files.sortedByDescending { it.fileName }
            } catch (e: Exception) {
                // A listing error turns into an empty result, so execute records a success rather
                // than a failure.
                emptyList()
            }
        }.execute(Dispatchers.IO) {
            // it() gives null until the request succeeds, so the list stays empty while loading.
            copy(
                fileDataList = it() ?: emptyList(),
                dataRequest = it
            )
        }
    }

    fun deleteExcelFile(fileModel: ExcelFileModel, callback: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val file = File(fileModel.filePath)
                    // A file already gone leaves the list and is reported as deleted.
                    if (file.exists()) {
                        val deleted = file.delete()
                        if (deleted) {
                            // 从状态中移除文件
                            setState {
                                val updatedList = fileDataList.toMutableList()
                                updatedList.remove(fileModel)
                                copy(fileDataList = updatedList)
                            }
                        }

                        // 在主线程中通知删除结果
                        withContext(Dispatchers.Main) {
                            // A failed delete leaves state unchanged and reports false.
                            callback?.invoke(deleted)
                        }
                    } else {
                        // Every entry equal to fileModel is removed, not only the first.
                        setState { copy(fileDataList = fileDataList.filter { it != fileModel }) }
                        withContext(Dispatchers.Main) { callback?.invoke(true) }
                    }
                } catch (e: Exception) {
                    // 在主线程中通知删除失败
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
            }
        }
    }
}
