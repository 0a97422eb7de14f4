/*
 * Holds a tag's profile, follower count, follow flag, content type, share info and post count, and
 * flattens them into a Parcel by position. The Parcel constructor reads nine values in exactly
 * writeToParcel's order, so a new field has to go into both at the same position.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable
import android.arch.persistence.room.Embedded
import com.google.gson.annotations.SerializedName

/**
 * Embedded in [V3Post] and [Tag] under the "tag" prefix. The constructor order is the one the
 * generated DAOs call. [indexType] is one of "article", "video", "lab", "photo", "long_photo".
 */
data class TagInfo(val id: Int,
                   val title: String,
                   val description: String?,
                   val pic: String?,
                   @SerializedName("follower_count") var followerCount: Int,
                   @SerializedName("follow_status") var followStatus: Boolean,
                   @SerializedName("index_type") val indexType: String,
                   @Embedded(prefix = "share") val share: ShareInfo?,
                   @SerializedName("post_count") val postCount: Int) : Parcelable {

    /**
     * indexType is read as the seventh value, between the follow flag and the share info, matching
     * the write order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readParcelable(ShareInfo::class.java.classLoader),
            parcel.readInt())

    /**
     * followerCount and followStatus are the only var fields, so their current values, not the
     * ones first received, are what gets parcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(pic)
        parcel.writeInt(followerCount)
        parcel.writeByte(if (followStatus) 1 else 0)
        parcel.writeString(indexType)
        parcel.writeParcelable(share, flags)
        // postCount is last, after the nullable share, so it is read after readParcelable returns.
        parcel.writeInt(postCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagInfo> {
        override fun createFromParcel(parcel: Parcel): TagInfo {
            return TagInfo(parcel)
        }

        override fun newArray(size: Int): Array<TagInfo?> {
            return arrayOfNulls(size)
        }
    }
}
