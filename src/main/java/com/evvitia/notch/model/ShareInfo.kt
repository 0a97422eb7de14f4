/*
 * Carries sharing details (picture, title, description and link) that Gson can fill from JSON,
 * with share_pic mapped to sharePic. The class can also be passed as a Parcelable.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareInfo(@SerializedName("share_pic") val sharePic: String?,
                     val title: String?,
                     val description: String?,
                     val url: String?) : Parcelable {

    /**
     * Reads the four strings in the order writeToParcel writes them. All four are nullable, so
     * absent values come back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sharePic)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareInfo> {
        override fun createFromParcel(parcel: Parcel): ShareInfo {
            return ShareInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShareInfo?> {
            return arrayOfNulls(size)
        }
    }

}
