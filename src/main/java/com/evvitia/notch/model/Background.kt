/*
 * Carries a background picture's fields and its PicInfo, and round-trips them through a Parcel by
 * position, so writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.evvitia.notch.model

import android.arch.persistence.room.Embedded
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The background picture of a [Notch]. The "piv_info" prefix is the stored column name.
 */
data class Background(val id: Int,
                      val title: String,
                      val sequence: String,
                      val description: String,
                      val front: Boolean,
                      @Embedded(prefix = "piv_info") @SerializedName("pic_info") val picInfo: PicInfo) : Parcelable {

    /**
     * picInfo is read last, with PicInfo's class loader, because it is written last.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(PicInfo::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(sequence)
        parcel.writeString(description)
        // front is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (front) 1 else 0)
        parcel.writeParcelable(picInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Background> {
        override fun createFromParcel(parcel: Parcel): Background {
            return Background(parcel)
        }

        /**
         * Sized by the caller; each slot starts null.
         */
        override fun newArray(size: Int): Array<Background?> {
            return arrayOfNulls(size)
        }
    }
}
