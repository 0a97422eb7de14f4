/*
 * Wraps one content string so it can be passed as a Parcelable.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable

data class ShowInfo(val content: String) : Parcelable {
    /**
     * Rebuilds the single field written by writeToParcel, and the companion CREATOR calls this
     * constructor.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowInfo> {
        override fun createFromParcel(parcel: Parcel): ShowInfo {
            return ShowInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShowInfo?> {
            return arrayOfNulls(size)
        }
    }

}
