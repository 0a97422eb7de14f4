package com.evvitia.notch.utilities

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvitia.notch.model.Photo

/**
 * Stores a photo list in one TEXT column as JSON; null stays null. The method names are the ones
 * the generated V3PostDao_Impl calls.
 */
class PhotoListConverters {
    private val gson = Gson()

    @TypeConverter
    fun photoListToJson(photos: List<Photo>?): String? = photos?.let { gson.toJson(it) }

    @TypeConverter
    fun fromPhotoListJson(json: String?): List<Photo>? =
            json?.let { gson.fromJson<List<Photo>>(it, object : TypeToken<List<Photo>>() {}.type) }
}
