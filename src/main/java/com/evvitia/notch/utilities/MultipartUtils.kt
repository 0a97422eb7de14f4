package com.evvitia.notch.utilities

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

object MultipartUtils {
    /**
     * An image part named [key], sent as image/jpeg under the file's own name.
     */
    fun buildMultipartPart(file: File, key: String): MultipartBody.Part =
            MultipartBody.Part.createFormData(key, file.name, RequestBody.create(MediaType.get("image/jpeg"), file))
}
