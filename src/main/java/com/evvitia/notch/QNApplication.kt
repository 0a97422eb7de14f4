/*
 * Sets up the app process. onCreate stores the instance, initializes the controllers, database,
 * API, image loader, QbSdk and push client in a fixed order, and then compares stored version
 * markers with the installed package. When the version code rises or the dev version name changes,
 * the matching handler runs and the new value is written back through SharedPreferenceManager, so
 * each upgrade is handled once. For two named dev versions, a cookie kept in the database is moved
 * into shared preferences on an io scheduler.
 */
package com.evvitia.notch

import android.app.Application
import android.content.Context
import android.os.Process
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ActivityManager
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.DownloadManager
import com.evvitia.notch.controllers.GsonManager
import com.evvitia.notch.controllers.QNotchCookieManager
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.SocialLoginManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.PackageUtil
import com.evvitia.notch.utilities.imageloader.ImgLoader
import com.tencent.smtt.sdk.QbSdk
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class QNApplication : Application() {

    companion object {
        /**
         * Assigned at the start of onCreate; instance() returns null until then.
         */
        private var instance: QNApplication? = null
        fun instance() = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        isMainProcess()
        AnalyticsManager.init(this)
        ActivityManager.init(this)
        AppDatabase.init(this)
        DeviceInfoManager.init(this)
        GsonManager.init()
        QNotchApi.init(this)
        SharedPreferenceManager.init(this)
        ShareManager.init(this)
        ToastManager.init(this)
        UserManager.init()
        QNotchCookieManager.init()
        SocialLoginManager.init()
        DownloadManager.init()
        ImgLoader.init()
        QbSdk.initX5Environment(applicationContext, null)
        initMiPush()
        // This runs after SharedPreferenceManager and AppDatabase are initialized, because the
        // version check reads and writes preferences and the cookie migration queries the
        // database.
        dealWithVersionUpdate(this)
    }

    private fun initMiPush() {
        // Registration happens only in the process whose pid and name match the package, so
        // secondary processes skip it, while the logger below is set in every process.
        if (isMainProcess()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
        }
        // Push SDK messages go to Log.d under one fixed tag, and the tag passed to setTag is
        // ignored.
        Logger.setLogger(this, object : LoggerInterface {
            override fun setTag(tag: String?) {}
            override fun log(tag: String?) {
                Log.d("MI_PUSH", tag)
            }

            override fun log(tag: String?, throwable: Throwable?) {
                Log.d("MI_PUSH", tag, throwable)
            }
        })
    }

    private fun dealWithVersionUpdate(context: Context) {
        val newVersionCode = PackageUtil.getVersionCode(context)
        val oldVersionCode = SharedPreferenceManager.getInstance().versionCode
        // For example, a stored 40 and an installed 41 run the handler once and store 41, while an
        // equal or lower code changes nothing.
        if (newVersionCode > oldVersionCode) {
            dealWithVersionCodeUpdate(oldVersionCode, newVersionCode)

            SharedPreferenceManager.getInstance().versionCode = newVersionCode
        }

        val newDevVersionName = PackageUtil.getDevVersionName(context)
        val oldDevVersionName = SharedPreferenceManager.getInstance().devVersionName
        // Any difference triggers this, including a rollback to an older name, unlike the code
        // check above, which reacts only to increases.
        if (newDevVersionName != oldDevVersionName) {
            dealWithVersionNameUpdate(oldDevVersionName, newDevVersionName)

            // The name is saved as soon as the handler returns, before the asynchronous migration
            // finishes, so a failed migration is not retried on a later start.
            SharedPreferenceManager.getInstance().devVersionName = newDevVersionName
        }
    }

    private fun dealWithVersionCodeUpdate(oldVersionCode: Int,
                                          newVersionCode: Int) {
    }

    private fun dealWithVersionNameUpdate(oldDevDevVersionName: String,
                                          newDevVersionName: String) {
        // Only these two dev names trigger work; any other name does nothing.
        when (newDevVersionName) {
            "3.2.0.1",
            "3.2.1.0" -> {
                val oldCookie = SharedPreferenceManager.getInstance().cookie
                // Migration is skipped when preferences already hold a cookie, so an existing
                // value is never overwritten.
                if (oldCookie.isNullOrEmpty()) {
                    // 将数据库中的 Cookie 迁移到 SharedPreferences
                    Observable.just(Unit)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .doOnNext {
                                val cookie = AppDatabase.getInstance().stringEntityDao().getCookie()
                                if (!cookie.isNullOrEmpty()) {
                                    SharedPreferenceManager.getInstance().cookie = cookie
                                    // The database copy is deleted only after the write to
                                    // preferences.
                                    AppDatabase.getInstance().stringEntityDao().deleteCookie()
                                    Log.d("QNApplication", "Cookie 转移成功")
                                } else {
                                    Log.d("QNApplication", "Cookie 为空不需要转移")
                                }
                            }
                            .subscribe({

                            }, {
                                // Errors from the read, write or delete are only logged here.
                                Log.d("QNApplication", "Cookie 转移异常")
                            })
                }
            }
        }
    }

    private fun isMainProcess(): Boolean {
        val pid = Process.myPid()
        val am = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        // runningAppProcesses may be null; then no match is found and false is returned.
        val procList = am.runningAppProcesses
        val packName = packageName
        procList?.let {
            procList.forEach {
                // Both must match, so a process with the same pid but a suffixed name yields
                // false.
                if (it.pid == pid && packName == it.processName) {
                    return true
                }
            }
        }
        return false
    }
}
