/*
 * An ObjectBox entity holding one person's identity and contact details, with a one-to-one link to
 * a SampleInfo, that can also be passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order. toTempPeople copies the person
 * fields into a SamplePeopleTemp.
 */
package com.alsania.detection.nucleic.acid.sd.database

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 *  用户信息
 * @property sample ToOne<SampleInfo>
 * @property id Long 主键
 * @property name String 姓名
 * @property cardType String 证件类型
 * @property telephone String?
 * @property address String? 地址
 * @property upload Boolean 是否上传
 * @property isShowCard Boolean 是否展示房证/空车证
 */
@Entity
data class SamplePeople(
    @Id var id: Long = 0,
    var name: String = "",
    var cardType: String = "3",  // 证件类型
    var cardNo: String = "", // 证件号
    var telephone: String? = null,// 电话
    var address: String? = null, // 地址
    var upload: Boolean = false, // 是否上传过
    val isShowCard: Boolean = false, // 是否展示房证/空车证
) : Parcelable {
    /**
     * Neither the relation nor __boxStore is written to the parcel, so a copy made by
     * createFromParcel starts with a new ToOne and no store.
     */
    @JvmField @Transient var sample: ToOne<SampleInfo> = ToOne(this, SamplePeople_.sample) // 采集信息（一对一）
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null

    /**
     * Only five fields are copied. The temp id stays at its default of 0, so ObjectBox treats it
     * as a new object, and upload and isShowCard are dropped.
     */
    fun toTempPeople() = SamplePeopleTemp(
        name = name,
        cardType = cardType,
        cardNo = cardNo,
        telephone = telephone,
        address = address
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(cardType)
        out.writeString(cardNo)
        out.writeString(telephone)
        out.writeString(address)
        // Booleans are written as 1 or 0 and read back as != 0. The order of these two writes must
        // match the last two constructor arguments.
        out.writeInt((if (upload) 1 else 0))
        out.writeInt((if (isShowCard) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<SamplePeople> {
        override fun createFromParcel(parcel: Parcel): SamplePeople {
            // Reads follow the write order by position. A null name, cardType or cardNo throws
            // NullPointerException; telephone and address may be null.
            return SamplePeople(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SamplePeople?> {
            return arrayOfNulls(size)
        }
    }

}
