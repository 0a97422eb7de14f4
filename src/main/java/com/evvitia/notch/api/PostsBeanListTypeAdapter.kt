/*
 * Converts the posts array of a response to and from a list of PostsBean through the shared
 * GsonManager instance. Reading accepts each element either as a JSON object or as a string that
 * holds JSON. Writing emits every post as a JSON string element, so its output reads back through
 * the string branch.
 */
package com.evvitia.notch.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.evvitia.notch.controllers.GsonManager
import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.utilities.Constants

class PostsBeanListTypeAdapter: TypeAdapter<List<PostsBean>>() {

    override fun write(out: JsonWriter?, value: List<PostsBean>?) {
        out?.let {
            it.beginArray()
            value?.forEach { postsBean ->
                val str: String? = GsonManager.getInstance().toJson(postsBean)
                it.value(str)
            }
            it.endArray()
        }
    }

    // Drops posts whose index type the client cannot display
    override fun read(`in`: JsonReader?): List<PostsBean> {
        // A null reader yields an empty list rather than null.
        val list = ArrayList<PostsBean>()
        `in`?.let {
            it.beginArray()
            while (it.hasNext()) {
                // A string element is parsed as its own JSON document, while any other token is
                // parsed in place from the stream.
                val postsBean = if (it.peek() == JsonToken.STRING) {
                    GsonManager.getInstance().fromJson<PostsBean>(it.nextString(), PostsBean::class.java)
                } else {
                    GsonManager.getInstance().fromJson<PostsBean>(it, PostsBean::class.java)
                }
                // A null parse result is skipped, so the list never holds nulls.
                postsBean?.let {postsBean ->
                    if (Constants.PostIndexType.support(postsBean.indexType)) {
                        list.add(postsBean)
                    }
                }
            }
            it.endArray()
        }
        return list
    }

}
