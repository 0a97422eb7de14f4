package com.evvitia.notch.ui.imageviewer

import android.app.Activity
import android.arch.lifecycle.ViewModel
import android.support.v4.app.FragmentActivity
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.controllers.SharePostClickListener
import com.evvitia.notch.model.Photo
import com.evvitia.notch.utilities.ImageManager
import com.evvitia.notch.widget.ShareDialog
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Save and share actions of the full-screen image viewer. The share title is the text that goes
 * with a shared picture.
 */
class ImageViewerViewModel : ViewModel() {

    private var shareTitle: String? = null

    fun setShareTitle(title: String?) {
        shareTitle = title
    }

    fun downloadImage(view: View, photo: Photo) {
        val activity = view.context as? FragmentActivity ?: return
        AnalyticsManager.instance.reportPhotoContentDownload(photo.id)
        ImageManager.saveToGallery(activity, photo.originalPic)
    }

    /**
     * The share dialog's platforms send the picture itself; its copy and more options handle the
     * picture's link the way a post's share dialog does.
     */
    fun shareImage(view: View, photo: Photo) {
        val activity = view.context as? Activity ?: return
        ShareDialog(activity).setOnOptionItemClickListener(View.OnClickListener { option ->
            val platform = when (option.id) {
                R.id.wechat, R.id.text_wechat -> SHARE_MEDIA.WEIXIN
                R.id.wechat_timeline, R.id.text_wechat_timeline -> SHARE_MEDIA.WEIXIN_CIRCLE
                R.id.qq, R.id.text_qq -> SHARE_MEDIA.QQ
                R.id.weibo, R.id.text_weibo -> SHARE_MEDIA.SINA
                else -> {
                    // id 0: there is no post to count a share for.
                    SharePostClickListener(0, activity, photo.originalPic, shareTitle, null, null).onClick(option)
                    return@OnClickListener
                }
            }
            AnalyticsManager.instance.reportPhotoContentShare(photo.id)
            ShareManager.getInstance().shareImage(activity, platform, photo.originalPic, shareTitle)
        }).show()
    }
}
