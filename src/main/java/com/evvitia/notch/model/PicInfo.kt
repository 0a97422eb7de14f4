/*
 * Parcelable pair of two image strings, original and small, with data-class equality and hashing
 * over both.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable

data class PicInfo(val original: String, val small: String) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, original then small; swapping either side
     * swaps the values after a round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(small)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PicInfo> {
        override fun createFromParcel(parcel: Parcel): PicInfo {
            return PicInfo(parcel)
        }

        override fun newArray(size: Int): Array<PicInfo?> {
            return arrayOfNulls(size)
        }
    }

}
