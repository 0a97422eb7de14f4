/*
 * Holds one shared PostUploadManager, created on first getInstance() without a separate init(),
 * with a LiveData map of pending uploads keyed by generated IDs.
 */
package com.evvitia.notch.controllers

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.model.PostUpload
import com.evvitia.notch.utilities.RandomStringUtils

import java.util.LinkedHashMap

class PostUploadManager {

    companion object {

        private const val DEVICE_FLAG = "1"

        private var instance: PostUploadManager? = null

        fun getInstance(): PostUploadManager =
                instance ?: synchronized(this) {
                    instance ?: PostUploadManager()
                            .also { instance = it }
                }
    }

    /**
     * Key: Generated ID
     * Value: PostUpload Object
     */
    val uploadList = MutableLiveData<LinkedHashMap<String, PostUpload>>()

    init {
        // Seeded with an empty map so readers never see a null value before the first upload is
        // added.
        uploadList.value = LinkedHashMap()
    }

    /**
     * Concatenates the millisecond time, the "1" device flag and
     * RandomStringUtils.randomNumeric(10); a 13-digit time gives 14 characters before the random
     * part.
     */
    fun generateId() =
        System.currentTimeMillis().toString().plus(DEVICE_FLAG)
            .plus(RandomStringUtils.randomNumeric(10))
}
