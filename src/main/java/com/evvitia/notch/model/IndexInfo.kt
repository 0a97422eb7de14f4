/*
 * Describes an index picture by its URL and pixel size; Gson maps it from snake_case JSON keys,
 * and it can be passed between Android components as a Parcelable.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IndexInfo(
    @SerializedName("index_pic") var indexPic: String?,
    @SerializedName("index_pic_width") val indexPicWidth: Int,
    @SerializedName("index_pic_height") val indexPicHeight: Int
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them: string, then width, then
     * height. If either side changes order, the values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(indexPic)
        parcel.writeInt(indexPicWidth)
        parcel.writeInt(indexPicHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndexInfo> {
        override fun createFromParcel(parcel: Parcel): IndexInfo {
            return IndexInfo(parcel)
        }

        override fun newArray(size: Int): Array<IndexInfo?> {
            return arrayOfNulls(size)
        }
    }

}
