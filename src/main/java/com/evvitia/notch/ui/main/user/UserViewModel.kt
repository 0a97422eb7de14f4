/*
 * Backs the user screen: it exposes the signed-in user as LiveData taken from the shared
 * UserManager and turns view clicks into activity launches using the clicked view's context. An
 * album photo, cropped in the cover style, is handed to the repository as a file for upload. Four
 * of the navigation handlers first ask UserManager whether login is needed, while feedback and the
 * agreement page open without that check.
 */
package com.evvitia.notch.ui.main.user

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.support.v4.app.Fragment
import android.view.View

import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.User
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.ui.mypirase.MyPraiseActivity
import com.evvitia.notch.ui.mypublish.MyPublishActivity
import com.evvitia.notch.ui.usercenter.feedback.FeedBackActivity
import com.evvitia.notch.ui.usercenter.followauthors.FollowAuthorsActivity
import com.evvitia.notch.ui.usercenter.followtags.FollowTagsActivity
import com.evvitia.notch.ui.webview.WebViewActivity
import com.evvitia.notch.widget.photoselect.CropOption
import com.evvitia.notch.widget.photoselect.PhotoReadyHandler
import com.evvitia.notch.widget.photoselect.SelectPhotoManager

import java.io.File

class UserViewModel : ViewModel() {
    /**
     * This is read once at construction, so the model keeps observing the LiveData the singleton
     * held at that moment.
     */
    val user: LiveData<User> = UserManager.getInstance().user
    val repository: UserRepository = UserRepository()
    val selectPhotoManager = SelectPhotoManager().apply {
        setCropOption(CropOption().apply { style = CropOption.CropStyle.CropStyleCover })
        // The handler ignores the request code and treats the delivered string as a local file
        // path for updatePic.
        setPhotoReadyHandler(object : PhotoReadyHandler {
            override fun onPhotoReady(requestCode: Int, h5Url: String?) {
                repository.updatePic(File(h5Url))
            }
        })
    }

    fun selectImage(fragment: Fragment) {
        selectPhotoManager.startAlbum(fragment)
    }

    fun userCenter(view: View) {
        UserManager.getInstance().userCenter(view.context)
    }

    fun publish(view: View) {
        // The target activity starts only when needToLogin returns false; otherwise nothing more
        // happens here.
        if (!UserManager.getInstance().needToLogin(view.context))
            MyPublishActivity.start(view.context)
    }

    fun praise(view: View) {
        if (!UserManager.getInstance().needToLogin(view.context))
            MyPraiseActivity.start(view.context)
    }

    fun author(view: View) {
        if (!UserManager.getInstance().needToLogin(view.context))
            FollowAuthorsActivity.start(view.context)
    }

    fun tag(view: View) {
        if (!UserManager.getInstance().needToLogin(view.context))
            FollowTagsActivity.start(view.context)
    }

    fun feedback(view: View) {
        FeedBackActivity.start(view.context)
    }

    private val agreementUrl = "http://m.app.example/mobile/policies"
    fun agreement(view: View) {
        WebViewActivity.start(view.context, agreementUrl)
    }
}
