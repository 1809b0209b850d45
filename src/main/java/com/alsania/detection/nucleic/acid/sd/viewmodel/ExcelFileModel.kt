/*
 * Pairs a file name with the path used to locate that file.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

data class ExcelFileModel(
    val fileName: String,
    val filePath: String
)
