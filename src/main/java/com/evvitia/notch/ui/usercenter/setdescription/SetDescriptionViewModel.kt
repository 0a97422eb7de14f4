/*
 * Sends the edited description through a UserRepository on submit, exposes the repository's update
 * state as userUpdateTrigger, and disposes the repository when the ViewModel is cleared.
 */
package com.evvitia.notch.ui.usercenter.setdescription

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.view.View

import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.User
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.user.UserRepository

/**
 * @Title: 修改个人描述ViewModel
 * @Package com.evvitia.notch.ui.usercenter.setdescription
 * @Description: 修改个人描述ViewModel
 */
class SetDescriptionViewModel : ViewModel() {
	
	val repository = UserRepository()
	/**
	 * This is a one-time snapshot taken at construction. It is null if the LiveData had no value
	 * yet, and later changes are not seen.
	 */
	val user: User? = UserManager.getInstance().user.value
	var description: String = ""
	val userUpdateTrigger: MutableLiveData<NetworkState> = repository.updateUserState
	
	fun finish(view: View) {
		val activity = view.context as Activity
		activity.finish()
	}
	
	fun submit(view: View) {
		// An empty description is never sent.
		if (description.isEmpty()) return
		repository.updateUser(description = description)
	}
	
	override fun onCleared() {
		super.onCleared()
		repository.dispose()
	}
}
