package com.evvitia.notch.ui.avatardetail

import android.app.Activity
import android.arch.lifecycle.ViewModel
import android.support.v4.app.FragmentActivity
import android.view.View
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.model.Picture
import com.evvitia.notch.utilities.ImageManager
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * One avatar shown large, with download and share actions; GifDetailViewModel takes them for a GIF.
 * The handlers take the picture the layout passes back, which is this view model's own.
 */
open class AvatarDetailViewModel(val picture: Picture) : ViewModel() {

    /**
     * An empty title or description hides its text view.
     */
    fun textVisibility(text: String?): Int = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

    fun download(view: View, picture: Picture) {
        val activity = view.context as? FragmentActivity ?: return
        AnalyticsManager.instance.reportPictureDownload(picture.id)
        ImageManager.saveToGallery(activity, picture.picInfo.original)
    }

    fun shareToQQ(view: View, picture: Picture) {
        share(view, picture, SHARE_MEDIA.QQ)
    }

    fun shareToWechat(view: View, picture: Picture) {
        share(view, picture, SHARE_MEDIA.WEIXIN)
    }

    private fun share(view: View, picture: Picture, platform: SHARE_MEDIA) {
        val activity = view.context as? Activity ?: return
        AnalyticsManager.instance.reportPictureShare(picture.id)
        ShareManager.getInstance().shareImage(activity, platform, picture.picInfo.original)
    }
}
