/*
 * Gson adapter for topic lists that keeps only non-null topics whose topicType passes
 * Constants.TopicType.support, in their original order.
 */
package com.evvitia.notch.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.evvitia.notch.controllers.GsonManager
import com.evvitia.notch.model.Topic
import com.evvitia.notch.utilities.Constants

class TopicListTypeAdapter : TypeAdapter<List<Topic>>() {

    /**
     * A null writer writes nothing, and a null list becomes an empty JSON array.
     */
    override fun write(out: JsonWriter?, value: List<Topic>?) {
        out?.apply {
            beginArray()
            value?.apply {
                for (topic in this) {
                    // Each element is written as the topic's JSON object.
                    GsonManager.getInstance().toJson(topic, Topic::class.java, out)
                }
            }
            endArray()
        }
    }

    override fun read(reader: JsonReader?): List<Topic> {
        return mutableListOf<Topic>().apply {
            reader?.apply {
                beginArray()
                while (hasNext()) {
                    // Here this is the JsonReader, so Gson consumes exactly one array element per
                    // pass.
                    val topic = GsonManager.getInstance().fromJson<Topic>(this, Topic::class.java)
                    topic?.apply {
                        if (!Constants.TopicType.support(topicType)) {
                            // Leaves only the apply block and skips the add. The while loop then
                            // goes on with the next element.
                            return@apply
                        }
                        add(topic)
                    }
                }
                endArray()
            }
        }
    }

}
