/*
 * Stand-in for the Xiaomi push SDK, written for this project. registerPush makes a reg id once,
 * keeps it in the app's shared preferences "mipush" and reports it to the app's
 * PushMessageReceiver the way the push service would (a "register" command result, see
 * PushMessageReceiver). No push server is contacted.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {

    private static final String PREFERENCES = "mipush";
    private static final String KEY_REG_ID = "reg_id";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appID, String appKey) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String regId = preferences.getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_REG_ID, regId).apply();
        }
        Logger.log("registerPush " + appID + ": regId " + regId);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra("command", "register")
                .putExtra("result_code", 0L)
                .putStringArrayListExtra("command_arguments", new ArrayList<>(Collections.singletonList(regId))));
    }

    /** Null until registerPush ran once. */
    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
    }
}
