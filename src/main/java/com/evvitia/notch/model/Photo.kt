/*
 * Holds one post picture's preview and original links, the original's pixel size and the notch it
 * was shot for, and parcels these by position in a fixed order.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One picture of a post. Lists of photos are stored in Room as JSON (PhotoListConverters).
 */
data class Photo(val id: Int,
                 @SerializedName("preview_pic") val previewPic: String,
                 @SerializedName("original_pic") val originalPic: String,
                 @SerializedName("original_pic_width") val originalPicWidth: Int,
                 @SerializedName("original_pic_height") val originalPicHeight: Int,
                 val notch: NotchInfo? = null) : Parcelable {

    /**
     * Width is read before height, as they are written; swapping either side would transpose the
     * size.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(NotchInfo::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(previewPic)
        parcel.writeString(originalPic)
        parcel.writeInt(originalPicWidth)
        parcel.writeInt(originalPicHeight)
        // notch defaults to null, and writeParcelable records that, so readParcelable in the
        // constructor gives null back.
        parcel.writeParcelable(notch, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
