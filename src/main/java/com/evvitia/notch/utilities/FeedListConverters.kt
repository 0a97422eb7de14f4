package com.evvitia.notch.utilities

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvitia.notch.model.Feed

/**
 * Stores the feeds of a Tag in one TEXT column as JSON; null stays null.
 */
class FeedListConverters {
    private val gson = Gson()

    @TypeConverter
    fun feedListToJson(feeds: List<Feed>?): String? = feeds?.let { gson.toJson(it) }

    @TypeConverter
    fun fromFeedListJson(json: String?): List<Feed>? =
            json?.let { gson.fromJson<List<Feed>>(it, object : TypeToken<List<Feed>>() {}.type) }
}
