/*
 * Defines a sample record that is stored as an ObjectBox entity and can also be passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must use the same field
 * order, because a Parcel has no field names. Strings are written directly, while nullable Int and
 * Boolean values carry an extra int before the value. The people relation and __boxStore are not
 * written, so a copy rebuilt from a Parcel has none of the linked SamplePeople.
 */
package com.alsania.detection.nucleic.acid.sd.database

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class SampleInfo(
    @Id var id: Long = 0,
    var categoryCode: String = "",
    var sampleTube: String = "",
    var zddqCat: String? = null,
    var zddqType: String?=null,
    var sampleDate: String? = null,
    var sampleType: Int? = 0,
    var packageNo: String? = "",
    var upload: Boolean? = false,
    var delete: Boolean? =false,
    val isSelected: Boolean =false
) : Parcelable {
    /**
     * This relation is bound to this instance when the object is constructed, so a copy rebuilt
     * from a Parcel gets a new, unloaded relation.
     */
    @JvmField var people: ToMany<SamplePeople> = ToMany(this, SampleInfo_.people)
    /**
     * Marked transient so it is kept out of persistence, and it is also left out of the Parcel.
     */
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null
    companion object CREATOR : Parcelable.Creator<SampleInfo> {
        /**
         * The reads follow writeToParcel exactly. The !! on categoryCode and sampleTube throws if
         * a null string was written there. For example, sampleType 5 is stored as 1, 5 and comes
         * back as 5.
         */
        override fun createFromParcel(parcel: Parcel): SampleInfo {
            // Nullable values are preceded by a presence flag (0 = null)
            return SampleInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<SampleInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans use 1 and 0 after their flag. For example, upload = false is written as 1, 0 and
     * reads back as false, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(categoryCode)
        parcel.writeString(sampleTube)
        parcel.writeString(zddqCat)
        parcel.writeString(zddqType)
        parcel.writeString(sampleDate)
        // The var is copied to a local so it can be smart-cast after the null check.
        val type = sampleType
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(packageNo)
        val uploaded = upload
        if (uploaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (uploaded) 1 else 0)
        }
        val deleted = delete
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted) 1 else 0)
        }
        // isSelected cannot be null, so it is written as a single int with no flag. It is the last
        // value read.
        parcel.writeInt(if (isSelected==true) 1 else 0)


    }
}
