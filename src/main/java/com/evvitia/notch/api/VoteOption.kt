/*
 * Vote option that Gson fills from JSON and that Parcelable carries between Android components.
 * The Parcel constructor and writeToParcel must use the same field order: one int, then four
 * strings, then one byte.
 */
package com.evvitia.notch.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VoteOption(
    val id: Int,
    val title: String,
    val content: String?,
    @SerializedName("option_pic") val optionPic: String,
    val percent: String?,
    val selected: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(content)
        writeString(optionPic)
        writeString(percent)
        // selected is stored as one byte, so null and false both come back as false after a round
        // trip.
        writeByte((if (selected == true) 1 else 0).toByte())
    }

    companion object CREATOR : Parcelable.Creator<VoteOption> {
        override fun createFromParcel(parcel: Parcel): VoteOption = VoteOption(parcel)
        override fun newArray(size: Int): Array<VoteOption?> = arrayOfNulls(size)
    }
}
