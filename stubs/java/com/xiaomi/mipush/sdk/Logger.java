/*
 * Stand-in for the Xiaomi push SDK, written for this project: sends the stand-in's log lines to
 * the app's logger, or to logcat before one is set.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public final class Logger {

    private static final String TAG = "Logger";
    private static volatile LoggerInterface logger;

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        } else {
            Log.d(TAG, content);
        }
    }
}
