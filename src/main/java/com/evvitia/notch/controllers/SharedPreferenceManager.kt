package com.evvitia.notch.controllers

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.support.annotation.IntDef
import com.evvitia.notch.QNApplication
import com.evvitia.notch.utilities.DateUtils
import com.evvitia.notch.utilities.EventMessageCountChanged
import java.util.Date
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import org.greenrobot.eventbus.EventBus

/**
 * Wraps the private "common" preferences file. Every write uses apply(), so it is queued to disk
 * in the background while reads see the new value at once.
 */
class SharedPreferenceManager(application: Application) {
    private val sharedPreferences: SharedPreferences = application.getSharedPreferences("common", Context.MODE_PRIVATE)

    fun isFirstLaunch(): Boolean {
        // Read-then-clear flag: only the first call ever for this key returns true and stores
        // false. Every later call returns false, even in the same session. The other isFirst
        // methods follow the same pattern.
        val isFirst = sharedPreferences.getBoolean(KEY_FIRST_LAUNCH, true)
        if (isFirst) {
            sharedPreferences.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply()
        }
        return isFirst
    }

    fun isFirstRequestPermission(): Boolean {
        val isFirst = sharedPreferences.getBoolean(KEY_FIRST_REQUEST_PERMISSION, true)
        if (isFirst) {
            sharedPreferences.edit().putBoolean(KEY_FIRST_REQUEST_PERMISSION, false).apply()
        }
        return isFirst
    }

    fun isFirstInDetail(): Boolean {
        val isFirst = sharedPreferences.getBoolean(KEY_FIRST_IN_DETAIL, true)
        if (isFirst) {
            sharedPreferences.edit().putBoolean(KEY_FIRST_IN_DETAIL, false).apply()
        }
        return isFirst
    }

    fun isFirstInMain(): Boolean {
        val isFirst = sharedPreferences.getBoolean(KEY_FIRST_IN_MAIN, true)
        if (isFirst) {
            sharedPreferences.edit().putBoolean(KEY_FIRST_IN_MAIN, false).apply()
        }
        return isFirst
    }

    fun getLastHitPosition(): Int {
        return sharedPreferences.getInt(KEY_LAST_PAGE_POSITION, PAGE_POSITION_RECOMMENDATION)
    }

    fun setLastHitPosition(@PagePosition pagePosition: Int) {
        sharedPreferences.edit().putInt(KEY_LAST_PAGE_POSITION, pagePosition).apply()
    }

    /**
     * 记录App启动
     */
    fun saveLaunched() {
        // Once the count passes 15, nothing more is recorded, so the stored count stops at 16.
        if (this.getLaunchCount() > 15) {
            return
        }

        // Zero is the default for a missing key and means no launch has been recorded yet.
        val firstLaunchTime: Long = this.getFirstLaunchTime()
        if (firstLaunchTime <= 0) {
            this.setFirstLaunchTime()
            this.setLaunchCount(1)
        } else {
            val currentDate = Date()
            val firstLaunchDate = Date(firstLaunchTime)
            val isSameDay = DateUtils.isSameDate(currentDate, firstLaunchDate)
            // The stored time is only written on the first recorded launch. Each later launch on
            // any other calendar day adds one, including several launches on the same later day.
            if (!isSameDay) {
                this.setLaunchCount(this.getLaunchCount() + 1)
            }
        }
    }

    /**
     * 设置首次使用时间
     */
    fun setFirstLaunchTime(time: Long = Date().time) {
        sharedPreferences.edit().putLong(KEY_FIRST_LAUNCH_TIME_MILLIS, time).apply()
    }

    /**
     * 获取首次使用时间
     */
    fun getFirstLaunchTime(): Long {
        return sharedPreferences.getLong(KEY_FIRST_LAUNCH_TIME_MILLIS, 0)
    }

    /**
     * 保存App启动次数
     */
    fun setLaunchCount(count: Int) {
        sharedPreferences.edit().putInt(KEY_LAUNCH_COUNT, count).apply()
    }

    /**
     * 获取App启动次数
     */
    fun getLaunchCount(): Int {
        return sharedPreferences.getInt(KEY_LAUNCH_COUNT, 0)
    }

    /**
     * Unset string values read as "", never null.
     */
    var installID: String
        get() = sharedPreferences.getString(KEY_INSTALL_ID, "") ?: ""
        set(installID) = sharedPreferences.edit().putString(KEY_INSTALL_ID, installID).apply()


    var UUID: String
        get() = sharedPreferences.getString(KEY_UUID_ID, "") ?: ""
        set(uuid) = sharedPreferences.edit().putString(KEY_UUID_ID, uuid).apply()


    /**
     * -1 means no type has been stored.
     */
    var UUIDType: Int
        get() = sharedPreferences.getInt(KEY_UUID_TYPE, -1)
        set(uuidType) = sharedPreferences.edit().putInt(KEY_UUID_TYPE, uuidType).apply()

    var cookie: String
        get() = sharedPreferences.getString(KEY_COOKIE, "") ?: ""
        set(cookie) = sharedPreferences.edit().putString(KEY_COOKIE, cookie).apply()

    fun deleteCookie() {
        sharedPreferences.edit().remove(KEY_COOKIE).apply()
    }


    var versionCode: Int
        get() = sharedPreferences.getInt(KEY_VERSION_CODE, 0)
        set(newVersionCode) = sharedPreferences.edit().putInt(KEY_VERSION_CODE, newVersionCode).apply()

    var devVersionName: String
        get() {
            return sharedPreferences.getString(KEY_DEV_VERSION_NAME, "")
        }
        set(newDevVersionName) {
            sharedPreferences.edit().putString(KEY_DEV_VERSION_NAME, newDevVersionName).apply()
        }

    /**
     * 用户是否未读过自己的消息
     */
    fun isMessageUnRead(): Boolean {
        // Any positive count means unread; zero or a negative count means none.
        return sharedPreferences.getInt(KEY_UNREAD_SYSTEM_MESSAGE_COUNT, 0) > 0
    }

    fun setMessageUnReadCount(messageCount: Int) {
        sharedPreferences.edit().putInt(KEY_UNREAD_SYSTEM_MESSAGE_COUNT, messageCount).apply()
        // Posted right after the write is queued, so subscribers that read the count see the new
        // value.
        EventBus.getDefault().post(EventMessageCountChanged)
    }

    companion object {
        const val PAGE_POSITION_RECOMMENDATION: Int = 1
        const val PAGE_POSITION_FOLLOW: Int = 2

        /**
         * These strings are the keys already stored on devices; renaming one makes the old value
         * unreadable.
         */
        private const val KEY_FIRST_LAUNCH = "first_launch"
        private const val KEY_FIRST_REQUEST_PERMISSION = "first_request_permission"
        private const val KEY_FIRST_IN_DETAIL = "first_in_detail"
        private const val KEY_FIRST_IN_MAIN = "first_in_main"
        private const val KEY_LAST_PAGE_POSITION = "last_page_position"
        private const val KEY_FIRST_LAUNCH_TIME_MILLIS = "first_launch_time_millis"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_INSTALL_ID = "install_id"
        private const val KEY_UUID_ID = "uuid_id"
        private const val KEY_UUID_TYPE = "uuid_type"
        private const val KEY_VERSION_CODE = "version_code"
        private const val KEY_DEV_VERSION_NAME = "dev_version_name"
        private const val KEY_COOKIE = "cookie"
        private const val KEY_UNREAD_SYSTEM_MESSAGE_COUNT = "uread_feedback_count"

        @Volatile
        private var instance: SharedPreferenceManager? = null

        fun init(application: Application): SharedPreferenceManager =
                instance ?: synchronized(this) {
                    instance ?: SharedPreferenceManager(application).apply { instance = this }
                }

        fun getInstance(): SharedPreferenceManager {
            // Lazily initialises from QNApplication; the !! throws if that has no instance yet.
            return instance ?: init(QNApplication.instance()!!)
        }

    }

    /**
     * Source-only lint check limiting arguments to the two page position constants.
     */
    @Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [(PAGE_POSITION_RECOMMENDATION), (PAGE_POSITION_FOLLOW)])
    private annotation class PagePosition
}
