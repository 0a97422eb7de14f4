/*
 * Carries one V3Post and lets it cross Android Parcel boundaries. writeToParcel stores the post as
 * a single parcelable, and the Parcel constructor, reached through CREATOR, reads it back in the
 * same order.
 */
package com.evvitia.notch.api

import android.os.Parcel
import android.os.Parcelable
import com.evvitia.notch.model.V3Post

open class PostBaseResponseModel : Parcelable {

    var post: V3Post

    constructor(post: V3Post) {
        this.post = post
    }

    constructor(parcel: Parcel) {
        // The double-bang throws if the parcel held a null post, so post is never null after
        // unparcelling.
        post = parcel.readParcelable(V3Post::class.java.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(post, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostBaseResponseModel> {
        override fun createFromParcel(parcel: Parcel): PostBaseResponseModel {
            return PostBaseResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<PostBaseResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
