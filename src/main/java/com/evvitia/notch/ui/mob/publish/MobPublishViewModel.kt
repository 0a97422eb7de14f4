/*
 * Holds the state of the publishing screen: the typed text, an optional picked image and the
 * repository whose publishState the screen observes. SelectPhotoManager supplies photos cropped
 * square, and its ready callback posts the file into image. publish then sends the post id, the
 * text and that file, which may be null, to the repository.
 */
package com.evvitia.notch.ui.mob.publish

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.support.v4.app.Fragment
import android.view.View

import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.mobpublish.MobPublishRepository
import com.evvitia.notch.widget.photoselect.CropOption
import com.evvitia.notch.widget.photoselect.SelectPhotoManager

import java.io.File

class MobPublishViewModel(val mob: V3Post) : ViewModel() {

    var contentText = ""

    val image = MutableLiveData<File>()

    val selectPhotoManager: SelectPhotoManager

    init {
        selectPhotoManager = SelectPhotoManager()
        val cropOption = CropOption()
        cropOption.style = CropOption.CropStyle.CropStyleSquare
        selectPhotoManager.setCropOption(cropOption)
        // Only REQUEST_PHOTO_READY results are stored. postValue is used so the update works even
        // when the callback is not on the main thread.
        selectPhotoManager.setPhotoReadyHandler { handlerType, filePath ->
            if (handlerType == SelectPhotoManager.REQUEST_PHOTO_READY) {
                image.postValue(File(filePath))
            }
        }
    }

    val repository = MobPublishRepository()

    /**
     * Declared after repository because property initializers run top to bottom. Moved above it,
     * this would read repository before it is set.
     */
    val publishState = repository.publishState

    fun finish(view: View) {
        (view.context as Activity).finish()
    }

    /**
     * Text must be 1 to 140 characters long, otherwise a toast is shown and nothing is sent. For
     * example, 0 characters hits the first branch, 141 hits the second and 140 publishes.
     */
    fun publish(view: View) {
        if (contentText.isEmpty()) {
            ToastManager.getInstance().showToast("输入文字不能为空")
        } else if (contentText.length > 140) {
            ToastManager.getInstance().showToast("不能超过140个字")
        } else {
            repository.publish(mob.id, contentText, image.value)
        }
    }

    fun startCamera(fragment: Fragment) {
        selectPhotoManager.startCamera(fragment)
    }

    fun startGallery(fragment: Fragment) {
        selectPhotoManager.startAlbum(fragment)
    }

}
