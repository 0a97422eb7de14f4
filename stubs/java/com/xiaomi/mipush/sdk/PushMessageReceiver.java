/*
 * Stand-in for the Xiaomi push SDK, written for this project. The receiver turns a broadcast into
 * one callback, run off the main thread as the SDK runs them:
 *   action "com.xiaomi.mipush.RECEIVE_MESSAGE" with String extra "message_type":
 *     "clicked"                -> onNotificationMessageClicked
 *     "pass_through" or absent -> onReceivePassThroughMessage
 *   action "com.xiaomi.mipush.MESSAGE_ARRIVED" -> onNotificationMessageArrived
 *   the message content is the String extra "content" (MiPushMessage.getContent()).
 * A command result is any of these actions with a String extra "command" (or the action
 * "com.xiaomi.mipush.ERROR"), plus long "result_code" (0 = success), String "reason" and
 * String list "command_arguments": onCommandResult, and for "register" also
 * onReceiveRegisterResult.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    private static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // null when called directly rather than through a broadcast
        PendingResult pendingResult = goAsync();
        new Thread(() -> {
            try {
                dispatch(context, intent);
            } finally {
                if (pendingResult != null) {
                    pendingResult.finish();
                }
            }
        }, "PushMessageReceiver").start();
    }

    private void dispatch(Context context, Intent intent) {
        String action = intent.getAction();
        String command = intent.getStringExtra("command");
        Logger.log("dispatch " + action + (command != null ? " command " + command : ""));
        if (command != null || ACTION_ERROR.equals(action)) {
            MiPushCommandMessage message = new MiPushCommandMessage(command, intent.getLongExtra("result_code", 0),
                    intent.getStringExtra("reason"), intent.getStringArrayListExtra("command_arguments"));
            onCommandResult(context, message);
            if ("register".equals(command)) {
                onReceiveRegisterResult(context, message);
            }
            return;
        }
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("content"));
        if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, message);
        } else if ("clicked".equals(intent.getStringExtra("message_type"))) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
