/*
 * Exports the selected samples to an .xls file and reports the outcome through a listener. It
 * checks the input, gets the storage directory, and picks the file name, title and header by
 * whether isProductDefault is true. It then asks ExcelUtils.initExcel for the file path and writes
 * one row per person of every sample. Every early exit calls onFail, but onStart fires only after
 * the input checks pass.
 */
package com.alsania.detection.nucleic.acid.sd.util

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.tencent.mmkv.MMKV
import java.util.Date

object SampleExcelExportUtils {

    /**
     * 生成Excel
     */
    fun exportExcel(
        context: Context?,
        packageNo: String?,
        sampleInfoList: List<SampleInfo>,
        listener: SampleExcelExportListener?
    ) {
        // Fails before onStart when nothing is selected; non-default flavors also need a non-blank
        // package number, which later names the file and fills each row.
        if (context == null || sampleInfoList.isEmpty()) {
            listener?.onFail("导出失败，请检查是否已选择需要导出的记录")
            return
        } else if (!MeshApplication.isProductDefault()) {
            if (packageNo.isNullOrBlank()) {
                listener?.onFail("导出失败，请检查包号")
                return
            }
        }
        listener?.onStart()
        val sampleExcelDir = ExcelUtils.getExcelStorageDir(context)
        if (TextUtils.isEmpty(sampleExcelDir)) {
            listener?.onFail("存储目录获取失败")
            return
        }
        val userName = MeshApplication.loginUser?.realname ?: ""
        // Names look like storedName-realName-MMddHHmm or packageNo-realName-ddHHmm; a null stored
        // name would appear as the text "null".
        val excelName = if (MeshApplication.isProductDefault()) {
            val sampleUserName: String? = MMKV.defaultMMKV()?.getString("UserName", "")
            "${sampleUserName}-${userName}-${DateFormat.format("MMddHHmm", Date())}"
        } else {
            "${packageNo}-${userName}-${DateFormat.format("ddHHmm", Date())}"
        }
        val title = if (MeshApplication.isProductDefault())
            "山东省公共卫生快速填报平台-应检尽检填报-人员检测数据导入模板"
        else
            "全员核酸导入模板"
        // This header must match the row builder chosen below: the new layout for the default
        // flavor and the sdcdc-all layout otherwise.
        val rowTitle = (
                if (MeshApplication.isProductDefault()) context.resources.getStringArray(R.array.sample_excel_col_name_new)
                else context.resources.getStringArray(R.array.sample_excel_col_name_sdcdc_all)
                ).toList()
        //Excel文件存储地址
        val excelPath = ExcelUtils.initExcel(
            "$sampleExcelDir/$excelName.xls",
            title,
            "App采样信息",
            rowTitle
        )
        if (TextUtils.isEmpty(excelPath)) {
            listener?.onFail("Excel 文件创建失败")
            return
        }
        val dataList = arrayListOf<List<String>>()
        // A sample with no people adds no rows, and a sample with three people adds three rows
        // that repeat its tube code.
        sampleInfoList.forEach { sampleInfo ->
            sampleInfo.people.forEach { samplePeople ->
                dataList.add(
                    if (MeshApplication.isProductDefault()) {
                        SampleExcelBuildUtils.buildSampleExcelColNew(sampleInfo, samplePeople)
                    } else {
                        // The non-null assertion holds because non-default flavors already
                        // rejected a blank package number.
                        SampleExcelBuildUtils.buildSampleExcelColSdcdcAll(
                            packageNo!!,
                            sampleInfo,
                            samplePeople
                        )
                    }
                )
            }
        }
        // onSuccess receives the full file path, not the bare file name.
        val isSuccess = ExcelUtils.writeObjListToExcel(dataList, excelPath!!)
        if (isSuccess) {
            listener?.onSuccess(excelPath, "导出 Excel 成功")
        } else {
            listener?.onFail("导出 Excel 失败")
        }
    }

}
