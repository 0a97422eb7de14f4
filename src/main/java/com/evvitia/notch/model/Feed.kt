/*
 * Wraps a post with its attached media as decoded from JSON and passes it between Android
 * components as a Parcelable. It can also fold that media back into one V3Post. The Parcel
 * constructor reads fields in the order writeToParcel writes them: post, index info, photos,
 * video, long photos.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Feed(
        var post: V3Post,
        @SerializedName("index_info") var indexInfo: IndexInfo?,
        var photos: List<Photo>?,
        var video: Video?,
        @SerializedName("long_photos") var longPhotos: List<Photo>
): Parcelable {

    /**
     * Sets the four media fields on the result of post.copy() rather than on post itself, then
     * returns that object.
     */
    fun convertToV3Post(): V3Post {
        val v3Post = post.copy()
        v3Post.indexInfo = indexInfo
        v3Post.photos = photos
        v3Post.video = video
        v3Post.longPhotos = longPhotos
        return v3Post
    }

    constructor(parcel: Parcel) : this(
            parcel.readParcelable(V3Post::class.java.classLoader),
            parcel.readParcelable<IndexInfo>(IndexInfo::class.java.classLoader),
            parcel.createTypedArrayList(Photo.CREATOR),
            parcel.readParcelable<Video>(Video::class.java.classLoader),
            parcel.createTypedArrayList(Photo.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(post, flags)
        parcel.writeParcelable(indexInfo, flags)
        // A null list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(photos)
        parcel.writeParcelable(video, flags)
        parcel.writeTypedList(longPhotos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Feed> {
        override fun createFromParcel(parcel: Parcel): Feed {
            return Feed(parcel)
        }

        override fun newArray(size: Int): Array<Feed?> {
            return arrayOfNulls(size)
        }
    }
}
