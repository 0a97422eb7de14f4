/*
 * Describes a notch overlay with its own highlighted pictures and an optional background, kept by
 * Room under its id and passed between components as a Parcel. The nested PicInfo and the Notch
 * itself each write their fields by position and read them back in the same order, with PicInfo
 * and Background parcelled inside the Notch. EMPTY_NOTCH is the shared no-notch value.
 */
package com.evvitia.notch.model

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A notch overlay of the wallpaper preview. Data class equality is what Picture.equals compares.
 */
@Entity
data class Notch(@PrimaryKey val id: Int,
                 val title: String,
                 val sequence: Int,
                 val description: String,
                 val front: Boolean,
                 @Embedded(prefix = "pic_info") @SerializedName("pic_info") val picInfo: PicInfo,
                 @Embedded(prefix = "background") val background: Background?) : Parcelable {

    /**
     * The nested PicInfo's class loader is used here, because inside Notch the name resolves to
     * it; background may come back null, as writeParcelable records a null marker for it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(PicInfo::class.java.classLoader),
            parcel.readParcelable(Background::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(sequence)
        parcel.writeString(description)
        parcel.writeByte(if (front) 1 else 0)
        parcel.writeParcelable(picInfo, flags)
        parcel.writeParcelable(background, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Inside Notch this hides the top-level PicInfo; it adds the highlighted small picture.
     */
    data class PicInfo(val original: String,
                       val small: String,
                       @SerializedName("small_highlighted") val smallHighlighted: String) : Parcelable {
        /**
         * The three picture strings are read in the order writeToParcel writes them: original,
         * small, then highlighted.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(original)
            parcel.writeString(small)
            parcel.writeString(smallHighlighted)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A nested companion gives PicInfo its own CREATOR, which readParcelable needs to rebuild
         * it.
         */
        companion object CREATOR : Parcelable.Creator<PicInfo> {
            override fun createFromParcel(parcel: Parcel): PicInfo {
                return PicInfo(parcel)
            }

            override fun newArray(size: Int): Array<PicInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Because Notch is a data class, a value equals EMPTY_NOTCH only when every field matches,
     * including the null background and the three empty pictures.
     */
    companion object CREATOR : Parcelable.Creator<Notch> {
        /**
         * "No notch": selected when nothing matches, and drawn as nothing.
         */
        val EMPTY_NOTCH = Notch(-1, "", -1, "", false, PicInfo("", "", ""), null)

        override fun createFromParcel(parcel: Parcel): Notch {
            return Notch(parcel)
        }

        override fun newArray(size: Int): Array<Notch?> {
            return arrayOfNulls(size)
        }
    }
}
