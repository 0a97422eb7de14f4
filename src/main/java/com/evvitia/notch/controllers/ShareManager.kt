/*
 * Wraps the UMeng social SDK as an application-wide singleton. It configures the SDK and the
 * WeChat, QQ and Weibo credentials once, then shares web links and images. init must run with the
 * Application before getInstance, which otherwise throws. Each public share first checks that the
 * target client is installed and returns silently if it is not. Images are loaded through
 * ImageManager's cache and read into bytes on the main thread. WeChat targets are shared directly;
 * other platforms go through a storage-permission request first.
 */
package com.evvitia.notch.controllers

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.support.v4.app.FragmentActivity
import com.evvitia.notch.R
import com.evvitia.notch.utilities.ImageManager
import com.evvitia.notch.widget.ShareDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.MimeTypeMap
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMEmoji
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements UMShareListener so that every ShareAction built here can pass this manager as its
 * callback.
 */
class ShareManager(application: Application): UMShareListener {

    init {
        // Runs once per process from the constructor, so the SDK and platform keys are set before
        // any share can be attempted.
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(false)

        // 微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        // QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        // 微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com/sina2/callback")
    }

    /**
     * Shares a link as a web card. For Sina Weibo it instead shares the thumbnail image with text
     * built from the title and URL.
     */
    fun shareWeb(context: Activity, platform: SHARE_MEDIA, url: String, title: String, description: String, imageUrl: String?) {
        if (!isPlatformAppInstalled(context, platform)) {
            return
        }

        // A null or empty imageUrl falls back to the bundled launcher drawable, so the shared item
        // always has a thumbnail.
        val thumbUrl = if (imageUrl.isNullOrEmpty())
                UMImage(context, R.drawable.ic_launcher_for_share)
            else
                UMImage(context, imageUrl)

        if (platform == SHARE_MEDIA.SINA) {
            // For title T and url U, the text is the topic tag, a space, T, a newline, then U. The
            // description is not used on this path.
            weiboWebShareWithImage(context, platform, thumbUrl, "#好奇怪# $title\n$url")
        } else {
            val web = UMWeb(url)
            web.title = title
            web.description = description
            web.setThumb(thumbUrl)
            ShareAction(context)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(this)
                    .share()
        }
    }

    private fun weiboWebShareWithImage(context: Activity, socialMedia: SHARE_MEDIA, image: UMImage, text: String) {
        val shareAction = ShareAction(context).apply {
            // Blank text is skipped, so the action carries only the image.
            if (text.isNotBlank()) {
                withText(text)
            }
            setPlatform(socialMedia)
        }
        shareImage(shareAction, image)
    }

    /**
     * Shares a remote image by URL. text defaults to empty, and null or blank text is omitted
     * except on Weibo.
     */
    fun shareImage(context: Activity, platform: SHARE_MEDIA, imageUrl: String, text: String? = "") {
        if (!isPlatformAppInstalled(context, platform)) {
            return
        }

        // 微博分享没有文字时使用默认话题
        if (platform == SHARE_MEDIA.SINA &&
            (text == null || text.isBlank())) {
            // The recursive call passes non-blank text, so the Sina check fails on re-entry and
            // execution continues to the image load; the install check runs twice.
            shareImage(context, platform, imageUrl, "#好奇怪#")
            return
        }

        // Results are observed on the main thread, where the ShareAction and the permission
        // request are started. Failures from loading, and exceptions thrown inside the success
        // lambda, go to ShareImageErrorConsumer.
        ImageManager.getCachedImageFile(context, imageUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The whole file is read into memory. The bytes are what get shared, not the file
                // or the URL.
                val imageByteArray = it.readBytes()

                val shareAction = ShareAction(context).apply {
                    if (text != null && text.isNotBlank()) {
                        withText(text)
                    }
                    setPlatform(platform)
                }

                if (platform == SHARE_MEDIA.WEIXIN ||
                        platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    // The extension comes from the URL and is compared case-insensitively. For
                    // example, photo.GIF gives GIF, which lowercases to gif and selects UMEmoji;
                    // any other extension becomes a UMImage.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(imageUrl)
                    shareImage(shareAction,
                            if (extension.toLowerCase().contains("gif"))
                                UMEmoji(context, imageByteArray)
                            else
                                UMImage(context, imageByteArray))
                } else {
                    // QQ, Weibo and any other non-WeChat platform share only after
                    // WRITE_EXTERNAL_STORAGE is granted.
                    shareImageWithPermission(context, shareAction, imageByteArray)
                }
            }, ShareImageErrorConsumer)
    }

    private fun shareImageWithPermission(context: Context, shareAction: ShareAction, byteArray: ByteArray) {
        // context must be a FragmentActivity or this cast throws. A denial is dropped by the
        // filter, so nothing is shared and no error is emitted.
        RxPermissions(context as FragmentActivity)
            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .doOnNext(PermissionRequestConsumer(context))
            .filter(GrantedPermissionPredicate)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Always a plain UMImage, even for a GIF, because the emoji branch exists only on
                // the WeChat path.
                shareImage(shareAction, UMImage(context, byteArray))
            }, ShareImageWithPermissionErrorConsumer)
    }

    /**
     * Final step for every image share: attaches the media, sets this manager as the callback and
     * starts sharing.
     */
    private fun shareImage(shareAction: ShareAction, image: UMImage) {
        shareAction
                .withMedia(image)
                .setCallback(this)
                .share()
    }

    /**
     * The listener receives all the post data. It routes the chosen dialog option and calls back
     * into shareWeb for social platforms.
     */
    fun sharePost(context: Context, id:Int,shareUrl: String?, title: String?, description: String?, picUrl: String?) {
        ShareDialog(context)
                .setOnOptionItemClickListener(SharePostClickListener(id, context, shareUrl, title, description, picUrl))
                .show()
    }

    // 判断是否安装了相关客户端
    private fun isPlatformAppInstalled(context: Activity, socialMedia: SHARE_MEDIA): Boolean {
        return UMShareAPI.get(context).isInstall(context, socialMedia)
    }

    /**
     * Share outcomes are received but not acted on, so no feedback is given on success, cancel or
     * error.
     */
    override fun onResult(platform: SHARE_MEDIA?) { }

    override fun onCancel(platform: SHARE_MEDIA?) { }

    override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) { }

    override fun onStart(platform: SHARE_MEDIA?) { }

    companion object {
        @Volatile private var instance: ShareManager? = null

        fun getInstance() = instance ?: throw ManagerNotInitException("ShareManager not initialized yet!")

        /**
         * Double-checked locking: only the first call constructs the manager and configures the
         * SDK. Later calls return the existing instance, even if they pass a different
         * Application.
         */
        fun init(application: Application) = instance ?: synchronized(this) {
            instance ?: ShareManager(application).also { instance = it }
        }
    }
}
