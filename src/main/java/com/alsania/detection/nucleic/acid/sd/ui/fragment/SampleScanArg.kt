/*
 * Carries which result channel the scan screen posts to and whether it shows manual entry, written
 * to a Parcel as a string and then an int.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.os.Parcel
import android.os.Parcelable

data class SampleScanArg(
    val type: String = "scan_result",
    val showInput: Boolean = false,
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<SampleScanArg> {
        override fun createFromParcel(parcel: Parcel): SampleScanArg {
            return SampleScanArg(parcel)
        }

        override fun newArray(size: Int): Array<SampleScanArg?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow the order writeToParcel writes; a null string fails the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeInt(if (showInput) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
