/*
 * Turns one sample and one person into a row of Excel cell strings, with four column layouts for
 * different export templates. Each builder adds its cells in the fixed order of its template's
 * header, so changing the order of the add calls shifts every later column, and null optional
 * fields become empty strings. Card types are turned into display names from a string array
 * resource. Some layouts also fill collector columns from MeshApplication.loginUser or from the
 * user name stored in MMKV.
 */
package com.alsania.detection.nucleic.acid.sd.util

import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.tencent.mmkv.MMKV

object SampleExcelBuildUtils {

    /**
     * 生成Excel一行人员数据
     */
    fun buildSampleExcelCol(
        sample: SampleInfo,
        people: SamplePeople
    ): List<String> {
        // Ten cells: the sample's own columns come first, then the person's identity and contact
        // details, and the collection date is last.
        val sampleList = arrayListOf<String>()
        //样本码
        sampleList.add(sample.sampleTube)
        //样本类别代码(综合码1  当日码0)
        sampleList.add(sample.categoryCode)
        //人员编码
        sampleList.add(sample.zddqCat ?: "")
        //被检部位
        sampleList.add(sample.zddqType ?: "")
        //姓名
        sampleList.add(people.name)
        //证件类型
        sampleList.add(getCardTypeString(people.cardType))
        //证件号码
        sampleList.add(people.cardNo)
        //地址
        sampleList.add(people.address ?: "")
        //电话
        sampleList.add(people.telephone ?: "")
        //样本采集日期
        sampleList.add(sample.sampleDate ?: "")
        return sampleList
    }

    /**
     * 生成Excel一行人员数据
     */
    fun buildSampleExcelColNew(
        sample: SampleInfo,
        people: SamplePeople
    ): List<String> {
        // Nineteen cells, nine of them blank for template columns that are not filled; the blanks
        // keep later cells under the right headers, and the telephone goes in the last column, not
        // in the blank contact-phone column.
        val sampleList = arrayListOf<String>()
        //样本码
        sampleList.add(sample.sampleTube)
        //样本类别代码(综合码1  当日码0)
        sampleList.add(sample.categoryCode)
        //姓名
        sampleList.add(people.name)
        //证件类型
        sampleList.add(getCardTypeString(people.cardType))
        //证件号码
        sampleList.add(people.cardNo)
        //地址
        sampleList.add(people.address ?: "")
        //样本采集日期
        sampleList.add(sample.sampleDate ?: "")
        //行业类别
        sampleList.add("")
        //所在单位/学校
        sampleList.add("")
        //岗位
        sampleList.add("")
        //民族
        sampleList.add("")
        //血型
        sampleList.add("")
        //联系电话
        sampleList.add("")
        //婚姻状况
        sampleList.add("")
        //人员编码
        sampleList.add(sample.zddqCat ?: "")
        //被检部位
        sampleList.add(sample.zddqType ?: "")
        //是否高风险人员
        sampleList.add("")
        //疑似及确诊核酸阳性病例/疑似病例密接人员
        sampleList.add("")
        //电话
        sampleList.add(people.telephone ?: "")
        return sampleList
    }

    /**
     * 生成非默认渠道Excel一行人员数据
     */
    fun buildSampleExcelColSdcdc(
        sample: SampleInfo,
        people: SamplePeople
    ): List<String> {
        // Eight cells, with the person's details first and the sample's after.
        val sampleList = arrayListOf<String>()
        //姓名
        sampleList.add(people.name)
        //证件类型
        sampleList.add(getCardTypeString(people.cardType))
        //证件号码
        sampleList.add(people.cardNo)
        //电话
        sampleList.add(people.telephone ?: "")
        //地址
        sampleList.add(people.address ?: "")
        //样本码
        sampleList.add(sample.sampleTube)
        //样本采集日期
        sampleList.add(sample.sampleDate ?: "")
        //采样人
        val sampleUser: String = MMKV.defaultMMKV()?.getString("UserName", "") ?: ""
        // The collector is the name stored in MMKV under UserName, or empty when there is none.
        sampleList.add(sampleUser)
        return sampleList
    }

    /**
     * 生成非默认渠道单包多混Excel一行人员数据
     */
    fun buildSampleExcelColSdcdcAll(
        packageNo: String,
        sample: SampleInfo,
        people: SamplePeople
    ): List<String> {
        // Seventeen cells; the six blanks hold the places of merged-cell columns, so only the
        // per-person cells carry data, and the collector, site and operator cells are empty when
        // no user is logged in.
        val sampleList = arrayListOf<String>()
        //合并单元格占位，1
        sampleList.add("")
        //合并单元格占位，2
        sampleList.add("")
        //合并单元格占位，3
        sampleList.add("")
        //姓名
        sampleList.add(people.name)
        //证件类型
        sampleList.add(getCardTypeString(people.cardType))
        //证件号码
        sampleList.add(people.cardNo)
        //联系地址
        sampleList.add(people.address ?: "")
        //采集日期
        sampleList.add(sample.sampleDate ?: "")
        //合并单元格占位，4
        sampleList.add("")
        //合并单元格占位，5
        sampleList.add("")
        //试管码
        sampleList.add(sample.sampleTube)
        //包号
        sampleList.add(packageNo)
        //合并单元格占位，6
        sampleList.add("")
        //采样人
        sampleList.add(MeshApplication.loginUser?.realname ?: "")
        //联系电话
        sampleList.add(people.telephone ?: "")
        //采集点
        sampleList.add(MeshApplication.loginUser?.orgCode ?: "")
        //采样操作员
        sampleList.add(MeshApplication.loginUser?.username ?: "")
        return sampleList
    }

    /**
     * 获取证件类型
     */
    private fun getCardTypeString(cardType: String?): String {
        // The name array is read again on each call; without an application context, card types 1
        // and 2 fall back to their own codes and every other value falls back to 3.
        val cardTypeArrays = MeshApplication.appContext?.resources?.getStringArray(R.array.card_type_name)
        // Example: "2" gives the second name, while null and "9" both give the third name, so any
        // unknown type is shown as that third type.
        return when (cardType) {
            "1" -> {
                cardTypeArrays?.get(0) ?: "1"
            }

            "2" -> {
                cardTypeArrays?.get(1) ?: "2"
            }

            else -> {
                cardTypeArrays?.get(2) ?: "3"
            }
        }
    }

}
