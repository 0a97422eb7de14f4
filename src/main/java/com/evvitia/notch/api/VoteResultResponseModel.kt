/*
 * Parcelable vote result for a post: the winning option and the full option list, with the post
 * handled by the base class. Gson fills topOption from top_option, and the CREATOR companion
 * rebuilds instances through the Parcel constructor.
 */
package com.evvitia.notch.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.V3Post

class VoteResultResponseModel(
        post: V3Post,
        @SerializedName("top_option") val topOption: VoteOption,
        val options: List<VoteOption>
) : PostBaseResponseModel(post),
        Parcelable {
    /**
     * Reads in the same order writeToParcel writes: the base class's post, then topOption, then
     * options. Reordering either side misaligns the parcel, and a null read throws through the !!
     * operator.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<V3Post>(V3Post::class.java.classLoader)!!,
            parcel.readParcelable(VoteOption::class.java.classLoader)!!,
            parcel.createTypedArrayList(VoteOption.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(topOption, flags)
        parcel.writeTypedList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteResultResponseModel> {
        override fun createFromParcel(parcel: Parcel): VoteResultResponseModel {
            return VoteResultResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<VoteResultResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
