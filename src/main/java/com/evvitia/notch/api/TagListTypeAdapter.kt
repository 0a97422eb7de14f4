/*
 * Gson adapter for tag lists that drops entries the checks reject. Whole tags are dropped when
 * Constants.TagIndexType rejects their index type. Inside kept tags, feeds are dropped when their
 * post index type fails the check against the tag's own type.
 */
package com.evvitia.notch.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.evvitia.notch.controllers.GsonManager
import com.evvitia.notch.model.Feed
import com.evvitia.notch.model.Tag
import com.evvitia.notch.utilities.Constants

class TagListTypeAdapter : TypeAdapter<List<Tag>>() {

    /**
     * A null writer writes nothing, and a null list is written as an empty JSON array.
     */
    override fun write(out: JsonWriter?, value: List<Tag>?) {
        out?.apply {
            beginArray()
            value?.apply {
                for (tag in this) {
                    // Each element is written as the tag's JSON object.
                    GsonManager.getInstance().toJson(tag, Tag::class.java, out)
                }
            }
            endArray()
        }
    }

    /**
     * A null reader yields an empty list. Each element is fully parsed before filtering, so
     * skipping one leaves the reader at the next element.
     */
    override fun read(reader: JsonReader?): List<Tag> {
        return mutableListOf<Tag>().apply {
            reader?.apply {
                beginArray()
                while (hasNext()) {
                    val tag = GsonManager.getInstance().fromJson<Tag>(this, Tag::class.java)
                    if (!Constants.TagIndexType.support(tag.tag.indexType)) {
                        continue
                    }
                    tag.feeds?.let {
                        // Replaces feeds with a filtered copy in the same order. For example,
                        // three feeds with one rejected leave two. Null feeds stay null.
                        tag.feeds = mutableListOf<Feed>().apply {
                            for (feed in it) {
                                if (!Constants.TagIndexType.supportPostIndexType(
                                        feed.post.indexType,
                                        tag.tag.indexType
                                    )
                                ) {
                                    continue
                                }
                                add(feed)
                            }
                        }
                    }
                    add(tag)
                }
                endArray()
            }
        }
    }

}
