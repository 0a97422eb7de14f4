/*
 * Runs the login screen's phone sign-in by verification code and its third-party sign-in through
 * the Umeng social SDK. Phone flows check the number against the selected country code and then
 * call UserRepository. The view observes the repository's own LiveData objects, which are exposed
 * directly as the sign-in states. Social flows start in SocialLoginManager with this object as the
 * auth listener, then onComplete downloads the avatar and turns the platform's data map into one
 * socialSignIn call, with or without the file. onCleared cancels the countdown timer and disposes
 * the repository.
 */
package com.evvitia.notch.ui.userlogin

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.view.View

import com.evvitia.notch.QNApplication
import com.evvitia.notch.controllers.DownloadManager
import com.evvitia.notch.controllers.SocialLoginManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.utilities.QNUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File

class UserLoginViewModel : ViewModel(), UMAuthListener {
    companion object {
        const val CHINA_CODE: String = "86"
        const val AVATAR_FILE_NAME: String = "avatar.jpg"
    }

    /**
     * Countdown value handed to GetVerCodeTimer; the init block sets it to 0 before the timer is
     * built.
     */
    val timeCountDown: MutableLiveData<Int> = MutableLiveData()
    /**
     * Assigned in init, after timeCountDown holds 0, so the timer is built around a LiveData that
     * already has a value.
     */
    private var countDownTimer: GetVerCodeTimer
    private val userRepository = UserRepository()
    /**
     * This is the repository's LiveData reference itself, so values posted by UserRepository reach
     * observers of this field.
     */
    val sendSignInVerCodeState: MutableLiveData<NetworkState> = userRepository.sendSignInVerCodeState
    val phoneSignInState: MutableLiveData<NetworkState> = userRepository.phoneSignInState
    val socialSignInState = userRepository.socialSignInState
    /**
     * Starts at CHINA_CODE; if the view sets it to null, sendVerificationCode and login fall back
     * to CHINA_CODE.
     */
    val countryCode = MutableLiveData<String>().apply { value = CHINA_CODE }

    init {
        timeCountDown.value = 0
        countDownTimer = GetVerCodeTimer(timeCountDown)
    }

    fun finish(view: View) {
        (view.context as Activity).finish()
    }

    fun sendVerificationCode(phone: String) {
        val code = countryCode.value
        val trueCode = if (code == null) CHINA_CODE else code
        // If QNUtil.isPhone rejects the number for this country code, the method returns without
        // calling the repository.
        if (QNUtil.isPhone(phone, trueCode)) {
            userRepository.sendSignInVerCode(phone, trueCode)
        }

    }

    /**
     * code is the verification code and trueCode is the country code; validation works the same
     * way as in sendVerificationCode.
     */
    fun login(phone: String, code: String) {
        val accountCode = countryCode.value
        val trueCode = if (accountCode == null) CHINA_CODE else accountCode
        if (QNUtil.isPhone(phone, trueCode)) {
            userRepository.phoneSignIn(phone, code, trueCode)
        }
    }

    override fun onStart(platform: SHARE_MEDIA?) {

    }

    /**
     * A missing "iconurl" key or a null map gives an empty icon string; if
     * QNApplication.instance() is null, neither the download nor the sign-in happens.
     */
    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        val icon = data?.get("iconurl") ?: ""
        val application = QNApplication.instance() ?: return

        // Download the avatar first; if that fails, sign in without it.
        DownloadManager.getInstance().startDownload(application, icon, object : DownloadManager.DownloadCallback {
            override fun onDownloading(progress: Long, max: Long) {
            }

            // A failed download still signs in, only without an avatar file; platforms other than
            // SINA, WEIXIN and QQ are ignored in both branches.
            override fun onError(t: Throwable) {
                t.printStackTrace()
                when (platform) {
                    SHARE_MEDIA.SINA -> {
                        handleSinaLogin(data)
                    }

                    SHARE_MEDIA.WEIXIN -> {
                        handleWechatLogin(data)
                    }
                    SHARE_MEDIA.QQ -> {
                        handleQQLogin(data)
                    }
                    else -> {
                    }
                }
            }

            override fun onComplete(file: File) {
                when (platform) {
                    SHARE_MEDIA.SINA -> {
                        handleSinaLogin(data, file)
                    }

                    SHARE_MEDIA.WEIXIN -> {
                        handleWechatLogin(data, file)
                    }
                    SHARE_MEDIA.QQ -> {
                        handleQQLogin(data, file)
                    }
                    else -> {
                    }
                }
            }

        }, AVATAR_FILE_NAME)

    }

    /**
     * Returns on a null map; each missing key becomes an empty string, so socialSignIn gets
     * non-null strings and a null file when no avatar was downloaded.
     */
    private fun handleQQLogin(data: MutableMap<String, String>?, file: File? = null) {
        data ?: return
        val openId = data["openid"] ?: ""
        val unionID = data["unionid"] ?: ""
        val name = data["name"] ?: ""
        val accessToken = data["accessToken"] ?: ""
        userRepository.socialSignIn(openId, unionID, name, SocialLoginManager.QQ, accessToken, file)
    }

    private fun handleWechatLogin(data: MutableMap<String, String>?, file: File? = null) {
        data ?: return
        val openId = data["openid"] ?: ""
        val unionID = data["unionid"] ?: ""
        val name = data["name"] ?: ""
        val accessToken = data["accessToken"] ?: ""
        userRepository.socialSignIn(openId, unionID, name, SocialLoginManager.WECHAT, accessToken, file)
    }

    /**
     * The "id" key fills both openId and unionID, e.g. {"id":"42","name":"a"} gives openId =
     * unionID = "42" and an empty accessToken.
     */
    private fun handleSinaLogin(data: MutableMap<String, String>?, file: File? = null) {
        data ?: return
        val openId = data["id"] ?: ""
        val unionID = data["id"] ?: ""
        val name = data["name"] ?: ""
        val accessToken = data["accessToken"] ?: ""
        userRepository.socialSignIn(openId, unionID, name, SocialLoginManager.SINA, accessToken, file)
    }

    /**
     * Shows a fixed toast only; no sign-in state LiveData is changed.
     */
    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        val toastManager = ToastManager.getInstance()
        toastManager.showToast("授权操作已取消")
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        val toastManager = ToastManager.getInstance()
        toastManager.showToast("授权操作遇到错误")
    }

    /**
     * The view's context must be an Activity or the cast throws ClassCastException; results arrive
     * at this object's UMAuthListener methods.
     */
    fun wechatLogin(view: View) {
        val socialLoginManager = SocialLoginManager.getInstance()
        socialLoginManager.socialLogin(view.context as Activity, SHARE_MEDIA.WEIXIN, this)
    }

    fun weiboLogin(view: View) {
        val socialLoginManager = SocialLoginManager.getInstance()
        socialLoginManager.socialLogin(view.context as Activity, SHARE_MEDIA.SINA, this)
    }

    fun qqLogin(view: View) {
        val socialLoginManager = SocialLoginManager.getInstance()
        socialLoginManager.socialLogin(view.context as Activity, SHARE_MEDIA.QQ, this)
    }

    /**
     * Uses the same AVATAR_FILE_NAME given to startDownload, so it targets the file passed to
     * socialSignIn; returns what clearDownloadedFile reports.
     */
    fun deleteDownloadedAvatar(): Boolean {
        return DownloadManager.getInstance().clearDownloadedFile(AVATAR_FILE_NAME)
    }

    /**
     * Cancelling stops the timer from writing to timeCountDown after the ViewModel is cleared;
     * dispose is then called on the repository.
     */
    override fun onCleared() {
        countDownTimer.cancel()
        userRepository.dispose()
    }

    /**
     * Each call goes to the single GetVerCodeTimer created in init.
     */
    fun startTimeCountDown() {
        countDownTimer.start()
    }

}
