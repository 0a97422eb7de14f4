/*
 * Holds a post's video entry and passes it between Android components as a Parcelable; V3Post
 * embeds it as Room columns under the video prefix.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Video(
        val id: Int,
        @SerializedName("index_pic") val indexPic: String?,
        @SerializedName("video_url") val videoUrl: String?,
        val duration: String?
) : Parcelable {
    /**
     * Reads the four fields in the same order writeToParcel writes them, so both sides must change
     * together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(indexPic)
        parcel.writeString(videoUrl)
        parcel.writeString(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
