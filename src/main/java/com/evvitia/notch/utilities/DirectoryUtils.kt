package com.evvitia.notch.utilities

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object DirectoryUtils {
    /**
     * The file path behind a picked [uri]: file uris give their path, content uris the DATA column.
     */
    fun getPathFromUri(context: Context, uri: Uri): String {
        if ("file" == uri.scheme) {
            return uri.path ?: ""
        }
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) {
                return it.getString(0) ?: ""
            }
        }
        return uri.path ?: ""
    }
}
