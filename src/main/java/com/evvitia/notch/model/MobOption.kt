/*
 * Represents one option with its text, picture, record count and author. Gson builds it from
 * snake_case JSON keys, and it is carried between Android components as a Parcelable, with the
 * nested author written and read as its own parcelable.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MobOption(
    val id: Int,
    val title: String?,
    val content: String,
    @SerializedName("option_pic") val optionPic: String,
    @SerializedName("record_count") var recordCount: Int,
    @SerializedName("author_info") val author: AuthorInfo
) : Parcelable {
    /**
     * Must mirror writeToParcel field for field; the AuthorInfo class loader lets the nested
     * author be rebuilt from the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable<AuthorInfo>(AuthorInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(optionPic)
        parcel.writeInt(recordCount)
        parcel.writeParcelable(author, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobOption> {
        override fun createFromParcel(parcel: Parcel): MobOption {
            return MobOption(parcel)
        }

        override fun newArray(size: Int): Array<MobOption?> {
            return arrayOfNulls(size)
        }
    }

}
