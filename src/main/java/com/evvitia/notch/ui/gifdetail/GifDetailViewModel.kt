package com.evvitia.notch.ui.gifdetail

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
 * One GIF shown large, with download and share actions. The original file is saved and shared as
 * it is, so it stays animated (ShareManager sends a .gif to WeChat as an emoji).
 */
class GifDetailViewModel(val picture: Picture) : ViewModel() {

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
