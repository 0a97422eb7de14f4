/*
 * Handles Mi push callbacks, acting only on notification clicks and arrivals, while the other
 * callbacks just log. A click URL-decodes the message content into a JSON string. If
 * ActivityManager reports a top activity, the JSON is routed there; otherwise it is stored through
 * the string entity DAO and LauncherActivity is started. An arrival parses the JSON with Gson only
 * while an activity is on top, and posts to topicRefreshTrigger when the push target matches the
 * screen showing.
 */
package com.evvitia.notch.push

import android.content.Context
import android.content.Intent

import com.evvitia.notch.controllers.ActivityManager
import com.evvitia.notch.controllers.GsonManager
import com.evvitia.notch.controllers.ManagerNotInitException
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PushObject
import com.evvitia.notch.ui.LauncherActivity
import com.evvitia.notch.ui.avatar.AvatarActivity
import com.evvitia.notch.ui.gif.GifActivity
import com.evvitia.notch.ui.wallpaper.WallpaperActivity
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.Log
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

import java.net.URLDecoder

class MiPushMessageReceiver : PushMessageReceiver() {

    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        // 接收服务器推送的透传消息
        Log.d(LOG_TAG, "onReceivePassThroughMessage: $message")
    }

    // 点击通知时将调用此方法
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        Log.d(LOG_TAG, "onNotificationMessageClicked: $message")
        // The content arrives URL-encoded, so it is decoded as UTF-8 before being treated as JSON.
        val pushJsonString = URLDecoder.decode(message.content, "UTF-8")
        try {
            val activity = ActivityManager.getInstance().getTopActivity()
            if(activity != null) {

                Log.d(LOG_TAG, "onNotificationMessageClicked: 有 activity 存在")
                // PushObject.obtain builds the route target from the decoded JSON string, and the
                // existing top activity performs the navigation.
                ActivityManager.getInstance().route(activity, PushObject.obtain(pushJsonString))
            } else {
            // With no activity on top, the JSON is saved before the launcher is started.
            val entityDao = AppDatabase.getInstance().stringEntityDao()

                //保存 push 跳转数据
                entityDao.savePushJson(pushJsonString)
                val intent = Intent(context, LauncherActivity::class.java)
                // NEW_TASK is required because the receiver's context is not an Activity;
                // SINGLE_TOP reuses the launcher if it is already on top of its task.
                intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                context.startActivity(intent)

                Log.d(LOG_TAG, "onNotificationMessageClicked: 没有 activity 存在")
            }
        } catch (exception : ManagerNotInitException) {
            Log.d(LOG_TAG, "onNotificationMessageClicked: 没有 application 存在")
        } catch (exception : Exception) {
            Log.d(LOG_TAG, "onNotificationMessageClicked", exception)
        }
    }

    // 通知到达手机时调用此方法（不论通知栏中是否显示）
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        Log.d(LOG_TAG, "onNotificationMessageArrived: $message")

        try {
            // A refresh only matters for a visible screen, so arrivals with no top activity are
            // ignored.
            if (ActivityManager.getInstance().getTopActivity() == null) return
            val pushJsonString = URLDecoder.decode(message.content, "UTF-8")
            val pushObject = GsonManager.getInstance().fromJson(pushJsonString, PushObject::class.java)
            refreshList(pushObject)
        } catch (exception : ManagerNotInitException) {
            Log.d(LOG_TAG, "onNotificationMessageArrived: 没有 application 存在")
        } catch (exception : Exception) {
            Log.d(LOG_TAG, "onNotificationMessageArrived", exception)
        }
    }

    private fun refreshList(pushObject: PushObject) {
        // Each target type pairs with one activity; e.g. a wallpaper push refreshes only while
        // WallpaperActivity is on top, and does nothing if AvatarActivity is.
        if ((pushObject.pushTarget == Constants.PushTargetType.TARGET_TYPE_WALLPAPER.value
                        && ActivityManager.getInstance().isActivityOnTheTop(WallpaperActivity::class.java))
                || (pushObject.pushTarget == Constants.PushTargetType.TARGET_TYPE_AVATAR.value
                        && ActivityManager.getInstance().isActivityOnTheTop(AvatarActivity::class.java))
                || (pushObject.pushTarget == Constants.PushTargetType.TARGET_TYPE_GIF.value
                        && ActivityManager.getInstance().isActivityOnTheTop(GifActivity::class.java))) {
            // postValue may be called off the main thread; the null value carries nothing, so
            // observers treat the emission itself as the signal.
            ActivityManager.getInstance().topicRefreshTrigger.postValue(null)
        }
    }

    // 用来接收客户端向服务器发送命令后的响应结果
    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        Log.d(LOG_TAG, "onCommandResult: $message")
    }

    // 用来接收客户端向服务器发送注册命令后的响应结果
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        Log.d(LOG_TAG, "onReceiveRegisterResult: $message")
    }

    companion object {
        const val LOG_TAG = "MI_PUSH"
    }
}
