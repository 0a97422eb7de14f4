/*
 * Sets up crash reporting, usage statistics and Firebase event logging once, then sends click
 * events to Firebase and read, share and download counts to the app's own API. A single instance
 * is built by the companion's init. Its constructor configures Bugly and Baidu before fetching the
 * Firebase handle. Later callers reach it through instance, which throws until init has run. Each
 * counting method passes a content type string and an id to a QNotchApi call and subscribes on the
 * IO scheduler, so the request runs off the caller's thread and nothing is returned.
 */
package com.evvitia.notch.controllers

import android.app.Application
import android.os.Bundle
import com.baidu.mobstat.MtjConfig
import com.baidu.mobstat.StatService
import com.google.firebase.analytics.FirebaseAnalytics
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.utilities.PackageUtil
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.schedulers.Schedulers

/**
 * 处理各种统计与数据上报。
 */
class AnalyticsManager(application: Application) {

    /**
     * Assigned last in the init block, after Bugly and Baidu are configured, and used by both
     * reportEvent overloads.
     */
    private val firebaseAnalytics:FirebaseAnalytics;

    init {
        // Crash 日志收集
        // region Bugly
        val userStrategy = CrashReport.UserStrategy(application)
        // Channel and version both come from PackageUtil and are attached to crash reports; the
        // same two values are given to Baidu below, so both services group data the same way.
        userStrategy.appChannel = PackageUtil.getChannelName(application)
        userStrategy.appVersion = PackageUtil.getDevVersionName(application)
        // The false argument keeps Bugly out of debug mode.
        CrashReport.initCrashReport(application.applicationContext, "YOUR_BUGLY_APP_ID", false, userStrategy)
        //endregion

        // 用户行为
        // region Baidu
        StatService.setAppChannel(application.applicationContext, PackageUtil.getChannelName(application), true);
        // Baidu debug logging is off.
        StatService.setDebugOn(false);
        StatService.autoTrace(application.applicationContext, true, false);
        StatService.setFeedTrack(MtjConfig.FeedTrackStrategy.TRACK_NONE);
        StatService.setAppVersionName(application.applicationContext, PackageUtil.getDevVersionName(application));
        // endregion

        firebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext);
    }

    /**
     * 上报点击事件, Firebase
     */
    fun reportEvent(key: String){
        // A null bundle logs the event name with no parameters.
        firebaseAnalytics.logEvent(key, null);
    }


    /**
     * 上报点击事件, Firebase
     */
    fun reportEvent(key: String, id: String){
        val bundle = Bundle();
        // The id goes under Firebase's item_id parameter, so one event key such as
        // EVENT_WALLPAPER_CLICK can be split by item.
        bundle.putString("item_id", id);
        firebaseAnalytics.logEvent(key, bundle);
    }


    /**
     * 上报信息文章阅读量
     */
    fun reportPostReads(postId: Int) {
        // Both callbacks are empty, so success and failure alike are dropped with no retry or
        // notice. observeOn IO keeps even those callbacks off the main thread.
        QNotchApi.getInstance()
                .reads("post", postId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({

                }, {

                }
                );

    }

    /**
     * 上报壁纸文章阅读量
     */
    fun reportPictureReads(pictureId: Int){
        // Same pattern as reportPostReads, with the type string "picture".
        QNotchApi.getInstance()
                .reads("picture", pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({

                }, {

                }
                );
    }

    /**
     * 上报 QNotch 文章阅读量
     */
    fun reportPhotoContentReads(photoContentId: Int){
        // Same pattern as reportPostReads, with the type string "photo_content".
        QNotchApi.getInstance()
                .reads("photo_content", photoContentId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({

                }, {
                }
                );
    }

    /**
     * 上报信息文章分享量
     */
    fun reportPostShare(postId: Int){
        // Share counts use the shares endpoint with the same type strings as the read counts.
        QNotchApi.getInstance()
                .shares("post", postId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({

                }, {

                }
                );
    }

    /**
     * 上报壁纸文章分享量
     */
   fun reportPictureShare(pictureId: Int){
       QNotchApi.getInstance()
               .shares("picture", pictureId)
               .subscribeOn(Schedulers.io())
               .observeOn(Schedulers.io())
               .subscribe({

               }, {

               }
               );
    }

    /**
     * 上报 QNotch 文章分享量
     */
    fun reportPhotoContentShare(photoContentId: Int){
        QNotchApi.getInstance()
                .shares("photo_content", photoContentId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({

                }, {

                }
                );
    }

    /**
     * 上报下载量
     */
    fun reportPictureDownload(pictureId: Int){
        // Download counts go to the storages endpoint. Only "picture" and "photo_content" have a
        // download method.
        QNotchApi.getInstance()
                .storages("picture", pictureId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({

                }, {

                }
                )
    }


    /**
     * 上报下载量
     */
    fun reportPhotoContentDownload(photoContentId: Int){
        QNotchApi.getInstance()
                .storages("photo_content", photoContentId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({

                }, {

                }
                );
    }


    /**
     * Event keys passed to reportEvent. Firebase logs them exactly as written.
     */
    companion object {
        /**
         *  页面的点击下载事件
         */
        const val EVENT_NOTCH_WALLPAPER_SAVE = "QN_NotchWallpaper_Save"

        // region Firebase 统计 - Tag 管理

        /**
         * 触发时机: 触发于刘海详情页微信分享下面的提示文字时
         */
        const val EVENT_LIGHT_ON_CLICK = "QN_LightOn_Click"
        /**
         * 触发时机: 触发于自己导入刘海图片的时
         */
        const val EVENT_ADD_PHOTO = "QN_AddPhoto"

        const val EVENT_NOTCH_CLICK = "QN_Notch_Click"

        /**
         * 触发时机: 触发于壁纸推荐 Item 响应点击时
         */
        const val EVENT_WALLPAPER_CLICK = "QN_Wallpaper_Click"


        /**
         * 触发事件: 触发于刘海分类页 Item 响应点击时
         */
        const val EVENT_NOTCH_BROWSE = "QN_Notch_browse"


        const val EVENT_WALLPAPER_BROWSE = "QN_Wallpaper_browse"


        /**
         * 触发事件: 触发于详情页‘刘海高度’位置的点击
         */
        const val EVENT_NOTCH_HEIGHT_CLICK = "QN_NotchHeight_Click"

        /**
         * 触发事件: 触发于 Feed 页被用户点击后的 item 的打开时
         */
        const val EVENT_FEED_PULL_UP = "QN_Feed_Pullup"


        const val EVENT_SET_CLICK = "QN_Set_Click"


        /**
         * 触发事件: 触发于 Feed 页活动入口被点击后的打开时
         */
        const val EVENT_ACTIVITY_CLICK = "QN_Activity_Click"


        /**
         * 触发事件: 触发于 Feed 页广告被点击后的打开时
         */
        const val EVENT_AD_CLICK = "QN_Ad_Click"


        /**
         * 触发事件: 触发于 Feed 页广告显示时
         */
        const val EVENT_AD_SHOW = "QN_Ad_Show"

        // endregion


        // region 双重检查锁单例

        @Volatile
        private var sInstance: AnalyticsManager? = null

        /**
         * Throws ManagerNotInitException if read before init has been called.
         */
        val instance: AnalyticsManager
            get() = sInstance ?: throw ManagerNotInitException("AnalyticsManager not initialized yet!")

        fun init(application: Application): AnalyticsManager {
            // The first null check skips the lock once an instance exists. The second check,
            // inside synchronized, stops two threads that both saw null from each building an
            // AnalyticsManager and so initialising Bugly and Baidu twice. @Volatile makes the
            // stored instance visible to other threads. A later call with another Application
            // returns the first instance unchanged.
            return sInstance ?: synchronized(this) {
                sInstance ?: AnalyticsManager(application).also { sInstance = it }
            }
        }

        // endregion

    }
}
