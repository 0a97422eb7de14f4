/*
 * Holds one pending post upload (its text, picked media, progress and status) and passes it
 * between Android components as a Parcelable. The secondary constructor and writeToParcel form a
 * pair that must keep the same field order, and CREATOR rebuilds instances through that
 * constructor. getKeys and getMediaExtensionNames flatten the media list into comma-separated
 * strings in list order.
 */
package com.evvitia.notch.model

import android.os.Parcel
import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia
import com.evvitia.notch.utilities.disk.FileUtils

class PostUpload(val id: String, var progress: Int = 0, var status: Int = 0, val textContent: String?, val mediaList: java.util.ArrayList<LocalMedia> = java.util.ArrayList(), var v3post: V3Post? = null) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later field. The !! makes a missing id or media list throw.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.createTypedArrayList(LocalMedia.CREATOR)!!,
            source.readParcelable<V3Post>(V3Post::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(progress)
        dest.writeInt(status)
        dest.writeString(textContent)
        dest.writeTypedList(mediaList)
        dest.writeParcelable(v3post, 0)
    }


    /**
     * Joins each media item's uploadKey with commas and no trailing separator, so keys a and b
     * give "a,b".
     */
    fun getKeys() = mediaList.iterator().let {
        val sb = StringBuilder()
        while (it.hasNext()) {
            sb.append(it.next().uploadKey)
            if (it.hasNext()) {
                sb.append(",")
            }
        }
        return@let sb.toString()
    }

    /**
     * Uses the same joining as getKeys on the extension FileUtils takes from each path, so entry n
     * lines up with key n.
     */
    fun getMediaExtensionNames() = mediaList.iterator().let {
        val sb = StringBuilder()
        while (it.hasNext()) {
            sb.append(FileUtils.getFileExtension(it.next().path))
            if (it.hasNext()) {
                sb.append(",")
            }
        }
        return@let sb.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostUpload> = object : Parcelable.Creator<PostUpload> {
            override fun createFromParcel(source: Parcel): PostUpload {
                return PostUpload(source)
            }

            override fun newArray(size: Int): Array<PostUpload?> {
                return arrayOfNulls<PostUpload>(size)
            }
        }
        /**
         * The default status of 0 equals STATUS_PREPARED.
         */
        const val STATUS_PREPARED = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAILED = 2

    }
}
