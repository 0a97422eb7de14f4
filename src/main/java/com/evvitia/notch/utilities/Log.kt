/*
 * Each method turns its message into a string and passes it, with the tag, to the android.util.Log
 * method of the same level, so a null message is logged as the text "null".
 */
package com.evvitia.notch.utilities

/**
 * The app's log: android.util.Log with nullable messages, which the framework rejects.
 */
object Log {
    fun v(tag: String, msg: String?) {
        android.util.Log.v(tag, msg.toString())
    }

    fun d(tag: String, msg: String?) {
        android.util.Log.d(tag, msg.toString())
    }

    /**
     * The throwable is passed to the framework as given, and the framework adds its stack trace
     * after the message.
     */
    fun d(tag: String, msg: String?, tr: Throwable?) {
        android.util.Log.d(tag, msg.toString(), tr)
    }

    fun i(tag: String, msg: String?) {
        android.util.Log.i(tag, msg.toString())
    }

    fun w(tag: String, msg: String?) {
        android.util.Log.w(tag, msg.toString())
    }
}
