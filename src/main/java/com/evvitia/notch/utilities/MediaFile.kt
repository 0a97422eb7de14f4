package com.evvitia.notch.utilities

import android.media.MediaMetadataRetriever

/**
 * The metadata of a local video that compression needs. Values the file does not carry read as 0.
 * Call [release] when done.
 */
class MediaFile(path: String) {

    private val retriever = MediaMetadataRetriever().apply { setDataSource(path) }

    val width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
    val height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
    /** Bits per second of the whole file. */
    val videoBitrate = read(MediaMetadataRetriever.METADATA_KEY_BITRATE)
    /** Degrees clockwise the video must be turned for display: 0, 90, 180 or 270. */
    val rotation = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)

    private fun read(key: Int) = retriever.extractMetadata(key)?.toIntOrNull() ?: 0

    fun release() {
        retriever.release()
    }
}
