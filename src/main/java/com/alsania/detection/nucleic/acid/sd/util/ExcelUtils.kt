/*
 * Creates and extends .xls workbooks with the jxl library, and picks a folder for them. initExcel
 * must run first: it writes a sheet with a merged title in row 0 and column headers in row 1.
 * writeObjListToExcel then reopens that file, copies it into a writable workbook and appends data
 * rows from row 2, widening columns to fit. The format helpers build a new centred, bordered Arial
 * style on each call.
 */
package com.alsania.detection.nucleic.acid.sd.util

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import jxl.Workbook
import jxl.WorkbookSettings
import jxl.format.Alignment
import jxl.format.Border
import jxl.format.BorderLineStyle
import jxl.format.VerticalAlignment
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableSheet
import jxl.write.WritableWorkbook
import jxl.write.WriteException

object ExcelUtils {
    private const val GBK_ENCODING = "GBK"
    private const val UTF8_ENCODING = "UTF-8"
    private const val EXCEL_STORAGE_DIR = "/SDNADRecord"

    /**
     * The same UTF-8 settings are used when creating and when reopening a workbook.
     */
    private fun getWorkbookSettings(): WorkbookSettings {
        val workbookSettings = WorkbookSettings()
        workbookSettings.encoding = UTF8_ENCODING
        return workbookSettings
    }

    /**
     * 18 pt bold for the merged title; if styling throws a WriteException, the partly set format
     * is still returned.
     */
    private fun getArialTitleFormat(): WritableCellFormat {
        val writableFont = WritableFont(WritableFont.ARIAL, 18, WritableFont.BOLD)
        val writableCellFormat = WritableCellFormat(writableFont)
        try {
            // 格式为居中，细边框， 垂直居中
            writableCellFormat.alignment = Alignment.CENTRE
            writableCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
            writableCellFormat.verticalAlignment = VerticalAlignment.CENTRE
        } catch (e: WriteException) {
            e.printStackTrace()
        }
        return writableCellFormat
    }

    /**
     * Header cells wrap, so long header names break over lines within the tall header row.
     */
    private fun getArialColTitleFormat(): WritableCellFormat {
        val writableFont = WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD)
        val writableCellFormat = WritableCellFormat(writableFont)
        try {
            // 格式为居中，细边框， 垂直居中
            writableCellFormat.alignment = Alignment.CENTRE
            writableCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
            writableCellFormat.wrap = true
            writableCellFormat.verticalAlignment = VerticalAlignment.CENTRE
        } catch (e: WriteException) {
            e.printStackTrace()
        }
        return writableCellFormat
    }

    private fun getArialContentFormat(): WritableCellFormat {
        val writableFont = WritableFont(WritableFont.ARIAL, 12)
        val writableCellFormat = WritableCellFormat(writableFont)
        try {
            // 格式为居中，细边框， 垂直居中
            writableCellFormat.alignment = Alignment.CENTRE
            writableCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN)
            writableCellFormat.verticalAlignment = VerticalAlignment.CENTRE
        } catch (e: WriteException) {
            e.printStackTrace()
        }
        return writableCellFormat
    }

    /**
     * Uses the app's external files dir on Android 10 and later, the shared external root on older
     * versions, and the system root when storage is not mounted. The result is null when context
     * is null on Android 10+.
     */
    private fun getExternalPath(context: Context?): String? {
        var sdDir: File? = null
        val sdCardExist =
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        sdDir = if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context?.getExternalFilesDir(null)
            } else {
                Environment.getExternalStorageDirectory() //获取跟目录
            }
        } else {
            Environment.getRootDirectory()
        }

        return sdDir?.toString()
    }

    /**
     * A root of /storage/emulated/0 gives /storage/emulated/0/SDNADRecord, created if missing; the
     * result is null when no root is found.
     */
    fun getExcelStorageDir(context: Context?): String? {
        val externalPath = getExternalPath(context) ?: return null
        val resultDir = File(externalPath + EXCEL_STORAGE_DIR)

        makeDir(resultDir)
        return resultDir.toString()
    }

    /**
     * Creates missing ancestors first by recursing through parentFile, then the dir itself; the
     * mkdir result is not checked.
     */
    private fun makeDir(dir: File?) {
        if (dir == null) {
            return
        }
        val parentDir = dir.parentFile
        if (parentDir != null && !parentDir.exists()) {
            makeDir(parentDir)
        }
        if (!dir.exists()) {
            dir.mkdir()
        }
    }

    /**
     * Returns the file path, or null if creating or writing fails; the workbook is closed in
     * finally either way. A new workbook replaces an existing file's content.
     */
    fun initExcel(fileName: String, titleName: String, sheetName: String, colName: List<String>): String? {
        var workbook: WritableWorkbook? = null
        try {
            val excelFile = File(fileName)
            if (!excelFile.exists()) {
                excelFile.createNewFile()
            }
            workbook = Workbook.createWorkbook(excelFile, getWorkbookSettings())
            val sheet: WritableSheet? = workbook?.createSheet(sheetName, 0)
            sheet?.addCell(Label(0, 0, titleName, getArialTitleFormat()))
            // Merges row 0 across every header column; five names span columns 0 to 4.
            sheet?.mergeCells(0, 0, colName.size - 1, 0)
            for (i in colName.indices) {
                sheet?.addCell(Label(i, 1, colName[i], getArialColTitleFormat()))
                // Width in characters is the header length plus 10, so a 4-letter header gets 14.
                sheet?.setColumnView(i, colName[i].length + 10)
            }
            // Heights are in twentieths of a point, so 1080 makes the title and header rows 54 pt.
            sheet?.setRowView(0, 1080)
            sheet?.setRowView(1, 1080)
            workbook.write()
            return excelFile.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                workbook?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Returns false for an empty list or on any failure, and true once the workbook is written.
     */
    fun writeObjListToExcel(objList: List<List<String>>, fileName: String): Boolean {
        if (objList.isEmpty()) {
            return false
        }
        var writeSucceed = false
        var inputStream: InputStream? = null
        var workbook: WritableWorkbook? = null
        try {
            inputStream = FileInputStream(File(fileName))
            val oldWorkbook: Workbook = Workbook.getWorkbook(inputStream, getWorkbookSettings())
            // The old workbook is read from the stream and copied into a new writable one at the
            // same path; the stream stays open until finally.
            workbook = Workbook.createWorkbook(File(fileName), oldWorkbook)
            val sheet: WritableSheet? = workbook?.getSheet(0)
            for (i in objList.indices) {
                val list = objList[i]
                for (j in list.indices) {
                    val value = list[j]
                    // Offset 2 skips the title and header rows, so objList[0] lands on row 2.
                    sheet?.addCell(Label(j, i + 2, value, getArialContentFormat()))
                    val columnView = sheet?.getColumnView(j)
                    // 列宽以 1/256 字符为单位
                    val originWidth = (columnView?.size ?: 0) / 256
                    val newWidth: Int = value.length + 10
                    // Keeps the wider of the current and needed widths: current 14 and a
                    // 10-character value needing 20 gives 20, so columns only grow.
                    sheet?.setColumnView(j, maxOf(originWidth, newWidth))
                }
                sheet?.setRowView(i + 2, 540)
            }
            workbook.write()
            writeSucceed = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                workbook?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return writeSucceed
    }
}
