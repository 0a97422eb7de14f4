/*
 * Holds a topic's stored fields in mutable properties with a list of its pictures, and supports
 * Parcel transfer and equality on the stored fields. writeToParcel and the Parcel constructor
 * handle seven fields by position. Pictures are neither parcelled nor stored by Room, so an
 * unparcelled Topic carries the empty default list.
 */
package com.evvitia.notch.model

import android.arch.persistence.room.Ignore
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * A wallpaper, avatar or GIF topic ([topicType] per Constants.TopicType). Embedded in [Picture]
 * under the "topic" prefix; the generated PictureDao_Impl builds it through the no-argument
 * constructor and the setters.
 */
class Topic() : Parcelable {
    var id = 0
    /**
     * lateinit: reading title, description or platform before they are assigned throws, so
     * writeToParcel needs all three set.
     */
    lateinit var title: String
    lateinit var description: String
    lateinit var platform: String
    @SerializedName("topic_type")
    var topicType = 0
    var state = false
    @SerializedName("publish_at")
    var publishAt = 0L
    /**
     * Filled from JSON through PictureListTypeAdapter; Room skips it.
     */
    @Ignore
    @JsonAdapter(PictureListTypeAdapter::class)
    var pictures: List<Picture> = listOf()

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        description = parcel.readString()
        platform = parcel.readString()
        topicType = parcel.readInt()
        state = parcel.readByte() != 0.toByte()
        publishAt = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(platform)
        parcel.writeInt(topicType)
        parcel.writeByte(if (state) 1 else 0)
        parcel.writeLong(publishAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the stored columns; pictures are not part of a topic's identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Topic) return false
        return other.id == id && other.title == title && other.description == description &&
                other.platform == platform && other.topicType == topicType &&
                other.state == state && other.publishAt == publishAt
    }

    /**
     * Using only id keeps equal topics' hashes equal, since equal topics share an id; topics that
     * differ only in other fields land in the same bucket.
     */
    override fun hashCode(): Int {
        return id
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(parcel)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
