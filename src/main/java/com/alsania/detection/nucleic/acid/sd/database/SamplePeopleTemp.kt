/*
 * A temporary counterpart of SamplePeople with the same person fields but no upload or isShowCard
 * flags, linked one-to-one to a SampleInfoTemp. toSamplePeople converts it back. The Parcelable
 * code writes six fields in a fixed order that createFromParcel reads by position.
 */
package com.alsania.detection.nucleic.acid.sd.database

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 *  临时用户信息
 * @property sample_temp ToOne<SampleInfoTemp>
 * @property id Long 主键
 * @property name String 姓名
 * @property cardType String 证件类型
 * @property telephone String?
 * @property address String? 地址
 */
@Entity
data class SamplePeopleTemp(
    @Id var id: Long = 0,
    var name: String = "",
    var cardType: String = "3", // 证件类型
    var cardNo: String = "", // 证件号
    var telephone: String? = null,// 电话
    var address: String? = null // 地址
) : Parcelable {
    @JvmField @Transient var sample_temp: ToOne<SampleInfoTemp> = ToOne(this, SamplePeopleTemp_.sample_temp) // 采集信息临时（一对一）
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    /**
     * The new SamplePeople gets id 0, upload false and isShowCard false from its defaults, and its
     * sample link is not set.
     */
    fun toSamplePeople() = SamplePeople(
        name = name,
        cardType = cardType,
        cardNo = cardNo,
        telephone = telephone,
        address = address
    )

    override fun describeContents() = 0

    /**
     * The write order must match the argument order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(cardType)
        out.writeString(cardNo)
        out.writeString(telephone)
        out.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<SamplePeopleTemp> {
        override fun createFromParcel(parcel: Parcel): SamplePeopleTemp {
            // The !! on the first three strings throws if any of them is null, which can only
            // happen if the parcel was written elsewhere.
            return SamplePeopleTemp(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SamplePeopleTemp?> {
            return arrayOfNulls(size)
        }
    }
}
