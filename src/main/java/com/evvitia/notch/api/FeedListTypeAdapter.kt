/*
 * Gson adapter for feed lists. Writing emits a JSON array with each Feed serialized through the
 * shared GsonManager instance. Reading parses every element as a Feed and keeps only those whose
 * post indexType Constants.PostIndexType supports.
 */
package com.evvitia.notch.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.evvitia.notch.controllers.GsonManager
import com.evvitia.notch.model.Feed
import com.evvitia.notch.utilities.Constants

class FeedListTypeAdapter : TypeAdapter<List<Feed>>() {

    override fun write(jsonWriter: JsonWriter?, feeds: List<Feed>?) {
        jsonWriter?.let {
            jsonWriter.beginArray()
            // A null list still writes an empty array.
            feeds?.forEach { GsonManager.getInstance().toJson(it, Feed::class.java, jsonWriter) }
            jsonWriter.endArray()
        }
    }

    override fun read(jsonReader: JsonReader?): List<Feed> {
        val feeds = ArrayList<Feed>()
        // A null reader yields an empty list instead of failing.
        jsonReader?.let {
            jsonReader.beginArray()
            while (jsonReader.hasNext()) {
                val feed = GsonManager.getInstance().fromJson<Feed>(jsonReader, Feed::class.java)
                val post = feed.post
                // 只保留支持的 indexType
                if (Constants.PostIndexType.support(post.indexType)) {
                    feeds.add(feed)
                }
            }

            jsonReader.endArray()
        }
        return feeds
    }
}
