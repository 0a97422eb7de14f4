/*
 * Holds a post author's profile with a follower count and follow flag, and flattens it into a
 * Parcel so it can be passed between components. The fields are read back by position, so
 * writeToParcel and the Parcel constructor must list them in the same order.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable
import android.arch.persistence.room.Embedded
import com.google.gson.annotations.SerializedName

/**
 * Embedded in [V3Post] under the "author_info" prefix. The constructor order is the one the
 * generated V3PostDao_Impl calls, so it must not change.
 */
data class AuthorInfo(val id: Int,
                      val username: String?,
                      val description: String?,
                      @SerializedName("face_pic") val facePic: String?,
                      val pic: String?,
                      @SerializedName("follower_count") var followerCount: Int,
                      @SerializedName("follow_status") var followStatus: Boolean,
                      @Embedded(prefix = "share") val share: ShareInfo?) : Parcelable {

    /**
     * Reads in writeToParcel's order: the id, four strings, the count, the flag byte, then the
     * nullable share.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(ShareInfo::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(username)
        parcel.writeString(description)
        parcel.writeString(facePic)
        parcel.writeString(pic)
        parcel.writeInt(followerCount)
        // Booleans travel as one byte: true writes 1, and the constructor turns any non-zero byte
        // back into true.
        parcel.writeByte(if (followStatus) 1 else 0)
        parcel.writeParcelable(share, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<AuthorInfo> {
        override fun createFromParcel(parcel: Parcel): AuthorInfo {
            return AuthorInfo(parcel)
        }

        override fun newArray(size: Int): Array<AuthorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
