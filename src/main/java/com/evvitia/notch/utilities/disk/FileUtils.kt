package com.evvitia.notch.utilities.disk

import java.io.File

object FileUtils {
    /** "a/b.MP4" -> "MP4"; "" without an extension */
    fun getFileExtension(path: String): String = File(path).name.substringAfterLast('.', "")

    /** "a/b.mp4" -> "b" */
    fun getFileNameWithoutExtension(path: String): String = File(path).name.substringBeforeLast('.')

    fun deleteFile(path: String): Boolean = deleteFile(File(path))

    /**
     * Deletes a file, or a folder with all it holds. False when something could not be deleted.
     */
    fun deleteFile(file: File): Boolean = !file.exists() || file.deleteRecursively()
}
