/*
 * Describes one picture that serves as a Room entity, a Gson model and a Parcelable at once. Gson
 * fills fields from the JSON keys given by SerializedName. Room stores picInfo, notch and topic as
 * prefixed columns in the picture's own row. Parcel transfer writes and reads every field in one
 * fixed order. Equality skips the counters and layout fields, and picInfo holds the nested
 * three-size PicInfo rather than the package-level one.
 */
package com.evvitia.notch.model

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Objects

/**
 * The key pairs id with topicid, so one picture id can have several rows as long as topicid
 * differs.
 */
@Entity(primaryKeys = ["id", "topicid"])
class Picture() : Parcelable {
    var id = 0
    lateinit var title: String
    var sequence = 0
    lateinit var description: String
    lateinit var platform: String
    var front = false
    @SerializedName("praise_count")
    var praiseCount = 0
    @SerializedName("pic_width")
    var picWidth = 0
    @SerializedName("pic_height")
    var picHeight = 0
    /**
     * Room prepends the prefix with no separator, so original is stored in the column
     * pic_infooriginal.
     */
    @Embedded(prefix = "pic_info")
    @SerializedName("pic_info")
    lateinit var picInfo: PicInfo
    /**
     * notch is the only nullable nested object; writeParcelable stores a null marker for it and
     * readParcelable gives back null.
     */
    @Embedded(prefix = "notch")
    var notch: Notch? = null
    @Embedded(prefix = "topic")
    lateinit var topic: Topic

    /**
     * Must read exactly in writeToParcel's order; a single shifted read makes every later field
     * take the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        sequence = parcel.readInt()
        description = parcel.readString()
        platform = parcel.readString()
        // front travels as one byte, 1 for true and 0 for false.
        front = parcel.readByte() != 0.toByte()
        praiseCount = parcel.readInt()
        picWidth = parcel.readInt()
        picHeight = parcel.readInt()
        picInfo = parcel.readParcelable(PicInfo::class.java.classLoader)
        notch = parcel.readParcelable(Notch::class.java.classLoader)
        topic = parcel.readParcelable(Topic::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(sequence)
        parcel.writeString(description)
        parcel.writeString(platform)
        parcel.writeByte(if (front) 1 else 0)
        parcel.writeInt(praiseCount)
        parcel.writeInt(picWidth)
        parcel.writeInt(picHeight)
        parcel.writeParcelable(picInfo, flags)
        parcel.writeParcelable(notch, flags)
        parcel.writeParcelable(topic, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The lateinit fields title, description, picInfo and topic must be set before this, hashCode
     * or writeToParcel runs, or accessing them throws.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Picture) return false

        if (other.id != id ||
                other.title != title ||
                other.description != description ||
                other.picInfo != picInfo ||
                other.notch != notch ||
                other.topic != topic) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Hashes only id, title and description, all of which equals also checks, so equal
        // pictures always share a hash.
        return Objects.hash(id, title, description)
    }

    class PicInfo(val original: String, val small: String, val medium: String) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(original)
            parcel.writeString(small)
            parcel.writeString(medium)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all three sizes, the same fields hashCode uses.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PicInfo) return false

            return (other.small == small && other.medium == medium && other.original == original)
        }

        override fun hashCode(): Int {
            return Objects.hash(original, small, medium)
        }

        companion object CREATOR : Parcelable.Creator<PicInfo> {
            override fun createFromParcel(parcel: Parcel): PicInfo {
                return PicInfo(parcel)
            }

            override fun newArray(size: Int): Array<PicInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Picture> {
        override fun createFromParcel(parcel: Parcel): Picture {
            return Picture(parcel)
        }

        override fun newArray(size: Int): Array<Picture?> {
            return arrayOfNulls(size)
        }
    }
}
