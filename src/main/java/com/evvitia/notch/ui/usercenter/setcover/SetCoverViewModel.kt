/*
 * Holds the state for choosing and uploading a cover picture. selectImage passes the fragment to a
 * SelectPhotoManager set up for cover-style cropping. Its ready callback posts the chosen file
 * into coverPic, and submit sends that file to the repository, whose updateUserState reports the
 * upload's progress.
 */
package com.evvitia.notch.ui.usercenter.setcover

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.support.v4.app.Fragment
import android.view.View

import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.User
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.widget.photoselect.CropOption
import com.evvitia.notch.widget.photoselect.PhotoReadyHandler
import com.evvitia.notch.widget.photoselect.SelectPhotoManager

import java.io.File

/**
 * @Title: 设置封面ViewModel
 * @Package com.evvitia.notch.ui.usercenter.setcover
 */
class SetCoverViewModel : ViewModel() {
	
	val user: LiveData<User> = UserManager.getInstance().user
	val repository = UserRepository()
	val updateUserState: MutableLiveData<NetworkState> = repository.updateUserState
	val coverPic = MutableLiveData<File>()
	val selectPhotoManager: SelectPhotoManager
	
	/**
	 * coverPic is declared above this block, so it is already initialized when the callback that
	 * writes to it is built. The manager is built in a local and assigned to the field at the end.
	 */
	init {
		val selectPhotoManager = SelectPhotoManager()
		val cropOption = CropOption()
		cropOption.style = CropOption.CropStyle.CropStyleCover
		selectPhotoManager.setCropOption(cropOption)
		selectPhotoManager.setPhotoReadyHandler(object : PhotoReadyHandler {
			override fun onPhotoReady(sourceType: Int, path: String) {
				// Callbacks with any other source type are ignored, so coverPic changes only when
				// a photo is ready.
				if (sourceType == SelectPhotoManager.REQUEST_PHOTO_READY) {
					// postValue allows this callback to run off the main thread, and observers
					// still receive the file on the main thread.
					coverPic.postValue(File(path))
				}
			}
		})
		this.selectPhotoManager = selectPhotoManager
	}
	
	/**
	 * The view's context must be the Activity itself, or the cast throws.
	 */
	fun finish(view: View) {
		val activity = view.context as Activity
		activity.finish()
	}
	
	/**
	 * 选择图片
	 */
	fun selectImage(fragment: Fragment) {
		selectPhotoManager.start(fragment)
	}
	
	fun submit(view: View) {
		// Nothing is uploaded until a photo has been chosen.
		val pic = coverPic.value ?: return
		repository.updatePic(pic)
	}
}
