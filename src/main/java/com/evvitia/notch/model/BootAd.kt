package com.evvitia.notch.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The boot ad BackgroundService caches and LauncherActivity shows. An [innerAd] shows the app's
 * own raw images instead of [imageNormal]/[imageLong].
 */
@Entity
data class BootAd(@SerializedName("inner_ad") val innerAd: Boolean,
                  @SerializedName("total_seconds") val totalSeconds: Int,
                  @PrimaryKey @SerializedName("redirect_url") val redirectUrl: String,
                  @SerializedName("image_normal") val imageNormal: String,
                  @SerializedName("image_long") val imageLong: String) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (innerAd) 1 else 0)
        parcel.writeInt(totalSeconds)
        parcel.writeString(redirectUrl)
        parcel.writeString(imageNormal)
        parcel.writeString(imageLong)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BootAd> {
        /**
         * Shown when no ad was handed over or the ad is an inner one: the app's own images, no
         * redirect (an empty url ignores taps).
         */
        val DEFAULT_AD = BootAd(true, 3, "", "", "")

        override fun createFromParcel(parcel: Parcel): BootAd {
            return BootAd(parcel)
        }

        override fun newArray(size: Int): Array<BootAd?> {
            return arrayOfNulls(size)
        }
    }
}
