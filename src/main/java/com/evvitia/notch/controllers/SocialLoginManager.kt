/*
 * Wraps UMShareAPI for third-party login behind a lazily created singleton. socialLogin asks the
 * SDK for platform info only when that platform's app is installed. onActivityResult hands the
 * host activity's results back to the SDK.
 */
package com.evvitia.notch.controllers

import android.app.Activity
import android.content.Intent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class SocialLoginManager {

    companion object {
        /**
         * SINA, QQ and WECHAT are plain Int codes; nothing here maps them to SHARE_MEDIA.
         */
        const val SINA = 1
        const val QQ = 2
        const val WECHAT = 3


        @Volatile
        private var instance: SocialLoginManager? = null

        /**
         * Throws ManagerNotInitException until init has run once.
         */
        fun getInstance() = instance ?: throw ManagerNotInitException("SocialLoginManager not initialized yet!")

        /**
         * Double-checked locking: the unlocked read returns an existing instance quickly, and the
         * second check inside the lock stops two threads from each creating one.
         */
        fun init(): SocialLoginManager =
            instance ?: synchronized(this) {
                instance ?: SocialLoginManager().apply {
                    this.apply { instance = this }
                }
            }

    }

    fun socialLogin(context: Activity, platform: SHARE_MEDIA, listener: UMAuthListener) {
        // When the app is not installed, the listener is never handed to the SDK and nothing is
        // reported.
        if (isPlatformAppInstalled(context, platform)) {
            UMShareAPI.get(context).getPlatformInfo(context, platform, listener)
        }
    }

    fun onActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    private fun isPlatformAppInstalled(context: Activity, platform: SHARE_MEDIA): Boolean =
        UMShareAPI.get(context).isInstall(context, platform)
}
