/*
 * Converts a JSON array to and from a list of Picture, passing each element to the Gson from
 * GsonManager.getInstance(). Reading drops null elements and any picture whose platform
 * Constants.DeviceType.support rejects.
 */
package com.evvitia.notch.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.evvitia.notch.controllers.GsonManager
import com.evvitia.notch.utilities.Constants

class PictureListTypeAdapter : TypeAdapter<List<Picture>>() {
    override fun write(writer: JsonWriter?, value: List<Picture>?) {
        writer?.apply {
            beginArray()
            // A null list still produces an empty array, [], while a null writer produces nothing.
            if (value != null) {
                for (picture in value) {
                    GsonManager.getInstance().toJson(picture, Picture::class.java, this)
                }
            }
            endArray()
        }
    }

    override fun read(reader: JsonReader?): MutableList<Picture> {
        val pictures = mutableListOf<Picture>()

        reader?.apply {
            beginArray()
            while (hasNext()) {
                val picture: Picture? = GsonManager.getInstance().fromJson(reader, Picture::class.java)
                // A JSON null element gives a null picture and is skipped; for example [p1, null,
                // p2] keeps at most two pictures.
                picture?.let {
                    if (Constants.DeviceType.support(picture.platform)) {
                        pictures.add(picture)
                    }
                }
            }
            endArray()
        }

        return pictures
    }
}
