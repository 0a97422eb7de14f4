package com.evvitia.notch.utilities.disk

import android.content.Context
import android.os.Environment
import java.io.File

object DiskFileUtils {
    /**
     * A cache folder and the most it may hold.
     */
    class CacheDirInfo(val path: File, val maxSize: Long)

    /**
     * The folder [dirName] in the external cache when storage is mounted, else in the internal
     * cache; it is created when missing.
     */
    fun getDiskCacheDir(context: Context?, dirName: String, maxSize: Long): CacheDirInfo {
        val cacheRoot = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context?.externalCacheDir ?: context?.cacheDir
        } else {
            context?.cacheDir
        }
        val dir = File(cacheRoot, dirName)
        dir.mkdirs()
        return CacheDirInfo(dir, maxSize)
    }
}
