package com.evvitia.notch.utilities

import android.os.SystemClock
import android.view.View

/**
 * Clicks closer than this to the last accepted one are dropped, so a double tap opens one screen.
 */
private const val THROTTLE_MILLIS = 500L

/**
 * Like setOnClickListener, dropping repeated clicks; null removes the listener.
 */
fun View.setThrottleClickListener(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.uptimeMillis()
        if (lastClick == 0L || now - lastClick >= THROTTLE_MILLIS) {
            lastClick = now
            listener.onClick(it)
        }
    }
}
