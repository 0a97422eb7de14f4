/*
 * Models a feed post that Gson fills from JSON, Room stores as a row keyed by id and type, and
 * Android passes between components as a Parcelable. The constructor properties come from JSON.
 * The body properties are set afterwards. Room keeps most of them through prefixed embedded
 * columns or the photo list converters, but skips showInfo and postRelateds. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package com.evvitia.notch.model

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.TypeConverters
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.utilities.PhotoListConverters

/**
 * The composite key lets one post id be stored once per feed type, for example post 42 under
 * POST_TYPE_RECOMMENDATION (0) and again under POST_TYPE_FOLLOW (1).
 */
@Entity(primaryKeys = ["id", "type"])
data class V3Post constructor(
        val id: Int,
        val title: String,
        val description: String?,
        @SerializedName("user_id")
        val userId: Int?,
        val author: String?,
        @SerializedName("index_type")
        val indexType: Int,
        @SerializedName("show_type")
        val showType: Int,
        @SerializedName("praise_count") var praiseCount: Int,
        @SerializedName("comment_count") var commentCount: Int,
        @SerializedName("record_count") val recordCount: Int,
        @SerializedName("published_at") val publishedAt: Long,
        @Embedded(prefix = "share") val share: ShareInfo?,
        @Embedded(prefix = "author_info") @SerializedName("author_info") val authorInfo: AuthorInfo?,
        @Embedded(prefix = "tag") val tag: TagInfo?
) : Parcelable {
    var sequence: Int = 0
    @Embedded(prefix = "index_info") @SerializedName("index_info") var indexInfo: IndexInfo? = null
    /**
     * Room stores the whole list in one column through PhotoListConverters; longPhotos below is
     * stored the same way.
     */
    @TypeConverters(PhotoListConverters::class) var photos: List<Photo>? = null
    @Embedded(prefix = "video") var video: Video? = null
    @Ignore @SerializedName("show_info") var showInfo: ShowInfo? = null
    @TypeConverters(PhotoListConverters::class) @SerializedName("long_photos") var longPhotos: List<Photo>? = null

    /** Part of the primary key together with [id]. */
    var type: Int = 0

    /** Not stored by Room. */
    @Ignore var postRelateds: List<Feed>? = null

    /**
     * Reads values in the same order writeToParcel wrote them; reordering a field on one side only
     * shifts every later read. A null userId comes back as 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readParcelable(ShareInfo::class.java.classLoader),
            parcel.readParcelable(AuthorInfo::class.java.classLoader),
            parcel.readParcelable(TagInfo::class.java.classLoader)) {
        sequence = parcel.readInt()
        indexInfo = parcel.readParcelable(IndexInfo::class.java.classLoader)
        // createTypedArrayList returns null for a list written as null, so photos, longPhotos and
        // postRelateds keep their nullness across the parcel.
        photos = parcel.createTypedArrayList(Photo.CREATOR)
        video = parcel.readParcelable(Video::class.java.classLoader)
        showInfo = parcel.readParcelable(ShowInfo::class.java.classLoader)
        longPhotos = parcel.createTypedArrayList(Photo.CREATOR)
        postRelateds = parcel.createTypedArrayList(Feed.CREATOR)
        type = parcel.readInt()
    }

    /**
     * Copies the constructor properties and also the body properties, which the generated `copy()` leaves out.
     */
    public fun clone(): V3Post {
        // copy() passes only constructor properties, so each body property is assigned by hand
        // below; lists and nested objects are shared with the original, not duplicated.
        val post = this.copy()
        post.sequence = this.sequence
        post.indexInfo = this.indexInfo
        post.photos = this.photos
        post.video = this.video
        post.showInfo = this.showInfo
        post.longPhotos = this.longPhotos
        post.postRelateds = this.postRelateds
        post.type = this.type

        return post
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // Parcel has no nullable int, so null is written as 0.
        parcel.writeInt(userId ?: 0)
        parcel.writeString(author)
        parcel.writeInt(indexType)
        parcel.writeInt(showType)
        parcel.writeInt(praiseCount)
        parcel.writeInt(commentCount)
        parcel.writeInt(recordCount)
        parcel.writeLong(publishedAt)
        parcel.writeParcelable(share, flags)
        parcel.writeParcelable(authorInfo, flags)
        parcel.writeParcelable(tag, flags)
        parcel.writeInt(sequence)
        parcel.writeParcelable(indexInfo, flags)
        parcel.writeTypedList(photos)
        parcel.writeParcelable(video, flags)
        parcel.writeParcelable(showInfo, flags)
        parcel.writeTypedList(longPhotos)
        parcel.writeTypedList(postRelateds)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<V3Post> {
        const val POST_TYPE_RECOMMENDATION = 0

        const val POST_TYPE_FOLLOW = 1

        /**
         * Last read position id.
         */
        const val LAST_READ_POSITION_ID = -1

        const val LAST_READ_POSITION_INDEX_TYPE = 0

        override fun createFromParcel(parcel: Parcel): V3Post {
            return V3Post(parcel)
        }

        override fun newArray(size: Int): Array<V3Post?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a marker row keyed (LAST_READ_POSITION_ID, POST_TYPE_RECOMMENDATION), that is
         * (-1, 0), with zeroed counts and a non-null share. The type is set after construction
         * because it is a body property, not a constructor parameter.
         */
        fun createLastReadPositionEntity(): V3Post {
            val v3Post = V3Post(
                    LAST_READ_POSITION_ID,
                    "", "", 0, "",
                    LAST_READ_POSITION_INDEX_TYPE, 0, 0, 0, 0, 0, ShareInfo("", "", "", ""), null, null)

            v3Post.type = POST_TYPE_RECOMMENDATION

            return v3Post
        }
    }
}
