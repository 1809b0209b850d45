/*
 * Carries one new tube's sample type, tube code, test date, region filter and people list through
 * Android parcels. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order.
 */
package com.alsania.detection.nucleic.acid.sd.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.alsania.detection.nucleic.acid.sd.database.SamplePeopleTemp

/**
 * 新增试管信息和人员信息实体
 */
data class SampleTubeInfo(
    val sampleType: Int, // 样本类型
    val sampleTube: String, // 试管编码
    val sampleData: String, // 检测日期
    val zddqCat: String = "1", // 筛选地区
    val peopleList: List<SamplePeopleTemp> = emptyList()// 人员列表
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sampleType)
        parcel.writeString(sampleTube)
        parcel.writeString(sampleData)
        parcel.writeString(zddqCat)
        // The count is written ahead of the entries so the reader knows how many SamplePeopleTemp
        // records follow. An empty list writes only 0.
        parcel.writeInt(peopleList.size)
        peopleList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SampleTubeInfo> {
        override fun createFromParcel(parcel: Parcel): SampleTubeInfo {
            return SampleTubeInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<SamplePeopleTemp>().apply {
                    // Reads the count that writeToParcel wrote, then builds each person from the
                    // parcel in turn. For example, a count of 2 reads two SamplePeopleTemp records
                    // in their original order.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(SamplePeopleTemp.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SampleTubeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
