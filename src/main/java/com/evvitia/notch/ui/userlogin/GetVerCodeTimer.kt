/*
 * Counts down 60 seconds in one-second ticks, posting the remaining whole seconds to the given
 * LiveData, and 0 when finished.
 */
package com.evvitia.notch.ui.userlogin

import android.arch.lifecycle.MutableLiveData
import android.os.CountDownTimer

/**
 * @Title: 请求验证码计时器
 * @Package com.evvitia.notch.ui.userlogin
 * @Description: 请求验证码计时器
 */
class GetVerCodeTimer(val time: MutableLiveData<Int>) : CountDownTimer(60 * 1000L, 1000) {
	
	override fun onTick(millisUntilFinished: Long) {
		// Integer division truncates, so 59,400 ms left posts 59.
		time.postValue((millisUntilFinished / 1000).toInt())
	}
	
	override fun onFinish() {
		time.postValue(0)
	}
}
