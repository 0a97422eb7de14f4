/*
 * Receives whole-number download percentages from ProgressResponseBody.
 */
package com.evvitia.notch.utilities.glideprogress

interface ProgressListener {
    fun onProgress(progress: Int)
}
