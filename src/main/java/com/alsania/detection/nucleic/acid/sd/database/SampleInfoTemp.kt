/*
 * Defines a reduced sample record, stored as an ObjectBox entity linked to SamplePeopleTemp rows
 * and passable through a Parcel. Its five columns are written and read in one fixed order, with
 * the nullable strings written directly and no presence flags.
 */
package com.alsania.detection.nucleic.acid.sd.database

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class SampleInfoTemp(
    @Id var id: Long = 0,
    var sampleType: Int =10,
    var sampleTube: String = "",
    var sampleDate: String? = null,
    var zddqCat: String? = null
):Parcelable {
    /**
     * Not parcelled, so the linked people are not carried in a Parcel copy.
     */
    @JvmField var people: ToMany<SamplePeopleTemp> = ToMany(this, SampleInfoTemp_.people)
    @JvmField @Transient var __boxStore: io.objectbox.BoxStore? = null
    companion object CREATOR : Parcelable.Creator<SampleInfoTemp> {
        /**
         * The reads must match the write order: id, sampleType, sampleTube, sampleDate, zddqCat. A
         * null sampleTube makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): SampleInfoTemp {
            return SampleInfoTemp(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<SampleInfoTemp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field or reordering these writes needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(sampleType)
        parcel.writeString(sampleTube)
        parcel.writeString(sampleDate)
        parcel.writeString(zddqCat)

    }

}
