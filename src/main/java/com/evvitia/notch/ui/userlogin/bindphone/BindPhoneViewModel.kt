/*
 * Keeps the phone-binding form state: the phone and code typed in the fragment, a country code
 * defaulting to 86, and a seconds countdown fed by GetVerCodeTimer. Request results come straight
 * from UserRepository's LiveData, which this class passes on for the fragment to observe. Sending
 * a code and submitting both first check the phone with QNUtil.isPhone against the current country
 * code. onCleared stops the timer and disposes the repository.
 */
package com.evvitia.notch.ui.userlogin.bindphone

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.view.View
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.User
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.ui.userlogin.GetVerCodeTimer
import com.evvitia.notch.utilities.QNUtil

class BindPhoneViewModel: ViewModel() {
    private val chinaCode = "86"
    var phone = ""
    var code = ""
    val timeCountDown = MutableLiveData<Int>()
    private val userRepository = UserRepository()
    /**
     * These are the repository's own LiveData references, so values the repository posts reach the
     * fragment's observers directly.
     */
    val sendUpdatePhoneVerCodeState: MutableLiveData<NetworkState> = userRepository.sendUpdatePhoneVerCodeState
    val phoneUpdateState: MutableLiveData<NetworkState> = userRepository.phoneUpdateState
    val countryCode = MutableLiveData<String>().apply {
        value = chinaCode
    }
    val user: LiveData<User> = UserManager.getInstance().user

    private val countDownTimer: GetVerCodeTimer

    init {
        timeCountDown.value = 0
        // The timer writes remaining seconds into timeCountDown, which starts at 0 so the button
        // begins enabled.
        countDownTimer = GetVerCodeTimer(timeCountDown)
    }

    fun finish(view: View) {
        (view.context as Activity).finish()
    }

    fun getCode(view: View) {
        sendVerCode()
    }

    private fun sendVerCode() {
        // Falls back to the default when no country code is set; an invalid phone sends nothing.
        val code = countryCode.value ?: chinaCode
        if (QNUtil.isPhone(phone, code)) {
            userRepository.sendUpdatePhoneVerCode(phone, code)
        }
    }

    fun submit() {
        val code = countryCode.value ?: chinaCode
        val isPhone = QNUtil.isPhone(phone, code)
        // Here code is the country code, while this.code is the typed verification code, which
        // must be non-empty.
        if (isPhone && this.code.isNotEmpty()) {
            userRepository.phoneUpdate(phone, this.code, code)
        }
    }

    override fun onCleared() {
        // Cancelling stops the timer from writing to timeCountDown after the view model is gone.
        countDownTimer.cancel()
        userRepository.dispose()
    }

    fun startTimeCountDown() {
        countDownTimer.start()
    }
}
