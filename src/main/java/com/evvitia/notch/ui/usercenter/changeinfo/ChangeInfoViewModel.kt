/*
 * Holds the state for the change-info screen: a snapshot of the current user, the editable
 * userName and the repository's update state, which the screen can observe as userUpdateTrigger. A
 * done click sends userName to UserRepository, and onCleared disposes the repository.
 */
package com.evvitia.notch.ui.usercenter.changeinfo

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.view.View

import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.User
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.user.UserRepository

class ChangeInfoViewModel : ViewModel() {
    private val userRepository = UserRepository()
    var user: User? = UserManager.getInstance().user.value
    /**
     * Evaluated once at construction from the snapshot above, so later user changes do not reach
     * it unless it is reassigned.
     */
    var userName = "${user?.username}"
    val userUpdateTrigger: MutableLiveData<NetworkState> = userRepository.updateUserState

    fun onDoneClick(view: View) {
        userRepository.updateUser(userName)
    }

    fun finish(view: View) {
        (view.context as Activity).finish()
    }

    override fun onCleared() {
        super.onCleared()
        userRepository.dispose()
    }

}
