package com.evvitia.notch.ui.usercenter

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.view.View

import com.evvitia.notch.controllers.SocialLoginManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.User
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.ui.usercenter.changeinfo.ChangeInfoActivity
import com.evvitia.notch.ui.usercenter.setdescription.SetDescriptionActivity
import com.evvitia.notch.ui.userlogin.bindphone.BindPhoneActivity
import com.evvitia.notch.widget.photoselect.CropOption
import com.evvitia.notch.widget.photoselect.PhotoReadyHandler
import com.evvitia.notch.widget.photoselect.SelectPhotoManager
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File

/**
 * Backs the user center. Like UserLoginViewModel it is its own UMAuthListener, so an authorization
 * started by a bind click comes back here and is sent to the server as a bind.
 */
class UserCenterViewModel : ViewModel(), UMAuthListener {
    private val repository = UserRepository()

    /**
     * The saved user; every successful call below saves the returned user, so the rows update.
     */
    val user: LiveData<User> = UserManager.getInstance().user
    val bindState: LiveData<NetworkState> = repository.socialBindState
    val unbindState: LiveData<NetworkState> = repository.socialUnbindState

    /**
     * Avatar from camera or album, cropped like the avatar chosen at sign-up, uploaded when ready.
     */
    val selectPhotoManager = SelectPhotoManager().apply {
        setCropOption(CropOption().apply { style = CropOption.CropStyle.CropStyleDefault })
        setPhotoReadyHandler(object : PhotoReadyHandler {
            override fun onPhotoReady(requestCode: Int, path: String) {
                // 3 is the request code of the cropped photo
                if (requestCode == SelectPhotoManager.REQUEST_PHOTO_READY) repository.updateFacePic(File(path))
            }
        })
    }

    fun userCenter() = repository.getUserCenter()

    fun onNickClick(view: View) = ChangeInfoActivity.start(view.context)

    fun onDesClick(view: View) = SetDescriptionActivity.start(view.context)

    fun onPhoneClick(view: View) = BindPhoneActivity.start(view.context)

    fun onWechatClick(view: View) = bindOrUnbind(view, SHARE_MEDIA.WEIXIN, SocialLoginManager.WECHAT, user.value?.wechatStatus)

    fun onWeiboClick(view: View) = bindOrUnbind(view, SHARE_MEDIA.SINA, SocialLoginManager.SINA, user.value?.weiboStatus)

    fun onQQClick(view: View) = bindOrUnbind(view, SHARE_MEDIA.QQ, SocialLoginManager.QQ, user.value?.qqStatus)

    /**
     * A bound account is unbound at once; an unbound one is first authorized on its platform and
     * bound in onComplete.
     */
    private fun bindOrUnbind(view: View, platform: SHARE_MEDIA, socialType: Int, bound: Boolean?) {
        if (bound == true) {
            repository.socialUnbind(socialType)
        } else {
            SocialLoginManager.getInstance().socialLogin(view.context as Activity, platform, this)
        }
    }

    fun onLogoutClick(view: View) {
        UserManager.getInstance().logout()
        (view.context as Activity).finish()
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        data ?: return
        val socialType = when (platform) {
            SHARE_MEDIA.SINA -> SocialLoginManager.SINA
            SHARE_MEDIA.QQ -> SocialLoginManager.QQ
            SHARE_MEDIA.WEIXIN -> SocialLoginManager.WECHAT
            else -> return
        }
        // Weibo has no openid or unionid; its "id" stands for both, as in UserLoginViewModel.
        val weibo = platform == SHARE_MEDIA.SINA
        repository.socialBind(socialType,
            data[if (weibo) "id" else "openid"] ?: "",
            data[if (weibo) "id" else "unionid"] ?: "",
            data["accessToken"] ?: "")
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        ToastManager.getInstance().showToast("授权操作已取消")
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        ToastManager.getInstance().showToast("授权操作遇到错误")
    }

    override fun onCleared() {
        super.onCleared()
        repository.dispose()
    }
}
