/*
 * Keeps a list of open activities and routes push messages and URLs to screens. init creates one
 * shared instance and registers it for lifecycle callbacks, and getInstance throws until init has
 * run. Activities must add and remove themselves, while the callbacks only feed isForeground. Both
 * route methods bring the app's task forward before starting a screen.
 */
package com.evvitia.notch.controllers

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.os.Bundle

import com.evvitia.notch.model.PushObject
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import com.evvitia.notch.ui.vote.VoteActivity
import com.evvitia.notch.ui.webview.WebViewActivity
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.QNUtil
import com.evvitia.notch.utilities.StringUtils

import java.util.Vector

class ActivityManager(application: Application) : Application.ActivityLifecycleCallbacks {

    companion object {

        /**
         * Volatile so that the double-checked lock in init publishes a fully built instance to
         * other threads.
         */
        @Volatile
        private var instance: ActivityManager? = null

        fun getInstance(): ActivityManager = instance
                ?: throw ManagerNotInitException("ActivityManager not initialized yet!")

        /**
         * Idempotent: later calls return the first instance and ignore their application argument.
         */
        fun init(application: Application): ActivityManager {
            var ref = instance
            if (ref == null) {
                synchronized(this) {
                    ref = instance
                    if (ref == null) {
                        ref = ActivityManager(application)
                        instance = ref
                    }
                }
            }
            return ref!!
        }
    }

    /**
     * Kept in add order, so the last added activity counts as the top; Vector synchronizes each
     * single call.
     */
    private val activityList = Vector<Activity>()
    val topicRefreshTrigger = MutableLiveData<Unit>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addActivity(activity: Activity) {
        activityList.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityList.remove(activity)
    }

    /**
     * Matches the exact runtime class name, so a subclass of the named activity does not count.
     */
    fun isExist(activityName: String): Boolean {
        activityList.forEach {
            if (it::class.java.name == activityName) {
                return true
            }
        }
        return false
    }

    fun isExist(cls: Class<*>): Boolean {
        activityList.forEach {
            if (it::class.java == cls) {
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getActivity(cls: Class<T>): T? {
        activityList.forEach {
            if (it::class.java == cls) {
                return it as T
            }
        }
        return null
    }

    /**
     * Example: after adding A and then B, B is returned; an empty list gives null.
     */
    fun getTopActivity(): Activity? {
        val activity = if (activityList.size > 0) {
            activityList[activityList.size - 1]
        } else {
            null
        }
        return activity
    }

    /**
     * Finishes every listed activity, then kills the current process.
     */
    fun exit() {
        activityList.forEach {
            it.finish()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }

    /**
     * False when the list is empty, since the null class never equals t.
     */
    fun <T : Activity> isActivityOnTheTop(t: Class<T>): Boolean {
        val topActivity = getTopActivity()
        return t == topActivity?.javaClass
    }

    fun route(context: Context, pushObject: PushObject) {
        // Unsupported targets return before the app is moved to the front.
        if (!Constants.PushTargetType.support(pushObject.pushTarget)) {
            return
        }
        moveAppToFront(context)
        when (pushObject.pushTarget) {
            Constants.PushTargetType.TARGET_TYPE_POST.value -> {
                QNUtil.startPostDetail(
                    context,
                    pushObject.post.showType,
                    pushObject.post.id
                )
            }
            Constants.PushTargetType.TARGET_TYPE_WEB_VIEW.value -> {
                WebViewActivity.start(context, pushObject.targetUrl)
            }
            // These targets bring the app forward but open no screen.
            Constants.PushTargetType.TARGET_TYPE_AVATAR.value -> {
            }
            Constants.PushTargetType.TARGET_TYPE_GIF.value -> {
            }
            Constants.PushTargetType.TARGET_TYPE_WALLPAPER.value -> {
            }
        }
    }

    /**
     * Moves the last task in this app's task list to the front; does nothing when there are none.
     */
    private fun moveAppToFront(context: Context){
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val appTasks: List<android.app.ActivityManager.AppTask>? = am.appTasks
        if (appTasks != null && appTasks.isNotEmpty()) {
            appTasks.last().moveToFront()
        }
    }

    fun route(context: Context, url: String) {
        val params = StringUtils.urlGetValue(url)
        // Both type and id are required. A non-numeric id makes toInt throw NumberFormatException,
        // and an unknown type still brings the app forward.
        if (params["type"] == null || params["id"] == null) {
            return
        }
        moveAppToFront(context)
        val type = params.getValue("type")
        when (type) {
            Constants.ActivityUrlType.URL_TYPE_POST.value -> {
                PostDetailActivity.start(context, params.getValue("id").toInt())
            }
            Constants.ActivityUrlType.URL_TYPE_VOTE.value -> {
                VoteActivity.startVote(context, params.getValue("id").toInt())
            }

        }
    }

    private var paused: Boolean = false

    /**
     * Reflects only the latest pause or resume callback from any activity, so it reads false in
     * the gap between one activity pausing and the next resuming.
     */
    val isForeground: Boolean
        get() = resumed

    private var resumed: Boolean = false

    override fun onActivityPaused(activity: Activity?) {
        paused = true
        resumed = false
    }

    override fun onActivityResumed(activity: Activity?) {
        paused = false
        resumed = true
    }

    /**
     * These callbacks are ignored; activityList is filled only through addActivity and
     * removeActivity.
     */
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity?) = Unit

    override fun onActivityStopped(activity: Activity?) = Unit

}
