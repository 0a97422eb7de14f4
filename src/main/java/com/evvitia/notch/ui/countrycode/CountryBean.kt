/*
 * Parcelable holder for one country entry, so it can travel as an Intent extra. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: seven strings, then
 * isLetter as one byte. Adding or reordering a field means changing both methods the same way.
 */
package com.evvitia.notch.ui.countrycode

import android.os.Parcel
import android.os.Parcelable

class CountryBean() : Parcelable {
    var en = ""
    var code = ""
    var zh = ""
    var locale = ""
    var content = ""
    var letter = ""
    var pinyin = ""
    var isLetter = false
    constructor(parcel: Parcel) : this() {
        en = parcel.readString()
        code = parcel.readString()
        zh = parcel.readString()
        locale = parcel.readString()
        content = parcel.readString()
        letter = parcel.readString()
        pinyin = parcel.readString()
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isLetter = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(code)
        parcel.writeString(zh)
        parcel.writeString(locale)
        parcel.writeString(content)
        parcel.writeString(letter)
        parcel.writeString(pinyin)
        parcel.writeByte(if (isLetter) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion through the CREATOR name when it rebuilds a CountryBean from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CountryBean> {
        override fun createFromParcel(parcel: Parcel): CountryBean {
            return CountryBean(parcel)
        }

        override fun newArray(size: Int): Array<CountryBean?> {
            return arrayOfNulls(size)
        }
    }

}
