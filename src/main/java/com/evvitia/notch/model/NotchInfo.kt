/*
 * Records which notch a photo was shot with and its three picture links, all nullable, and parcels
 * them by position, so the constructor must read in writeToParcel's order.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The notch a [Photo] was shot for; id -1 with empty pictures means none.
 */
data class NotchInfo(val id: Int,
                     val original: String?,
                     val small: String?,
                     @SerializedName("small_highlighted") val smallHighlighted: String?) : Parcelable {

    /**
     * Any string written as null reads back as null, which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(original)
        parcel.writeString(small)
        parcel.writeString(smallHighlighted)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotchInfo> {
        override fun createFromParcel(parcel: Parcel): NotchInfo {
            return NotchInfo(parcel)
        }

        override fun newArray(size: Int): Array<NotchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
