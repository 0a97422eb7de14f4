/*
 * Holds the state of the registration-details form: a typed username, a face photo picked through
 * SelectPhotoManager, and the registration request sent through a UserRepository this ViewModel
 * owns. The photo manager's callback fills facePic and submit reads it. registerState is the
 * repository's own LiveData, so the view can watch the request.
 */
package com.evvitia.notch.ui.userlogin.setinfo

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.support.v4.app.Fragment
import android.text.TextUtils
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.widget.photoselect.CropOption
import com.evvitia.notch.widget.photoselect.PhotoReadyHandler
import com.evvitia.notch.widget.photoselect.SelectPhotoManager
import java.io.File

class SetInfoViewModel : ViewModel() {

    private val userRepository: UserRepository = UserRepository()

    var username = ""
    val facePic = MutableLiveData<File>()
    val selectPhotoManager: SelectPhotoManager

    val registerState : MutableLiveData<NetworkState> = userRepository.registrationState

    init {
        selectPhotoManager = SelectPhotoManager()
        val cropOption = CropOption()
        cropOption.style = CropOption.CropStyle.CropStyleDefault
        selectPhotoManager.cropOption = cropOption
        // Only the REQUEST_PHOTO_READY callback updates facePic, and other request codes are
        // ignored; postValue may be called from any thread and delivers on the main thread.
        selectPhotoManager.photoReadyHandler = object : PhotoReadyHandler {
            override fun onPhotoReady(requestCode: Int, s: String) {
                // 3 is the request code of the cropped photo
                if (requestCode == SelectPhotoManager.REQUEST_PHOTO_READY) {
                    facePic.postValue(File(s))
                }
            }
        }
    }

    fun selectImage(fragment: Fragment) {
        selectPhotoManager.start(fragment)
    }

    fun submit(phone: String, code: String, countryCode: String) {
        if (TextUtils.isEmpty(username)) {
            ToastManager.getInstance().showToast("请输入名称")
            return
        }
        // The argument order is code then phone, unlike this method's parameters; facePic.value is
        // null when no photo was chosen.
        userRepository.registration(code, phone, username, countryCode, facePic.value, "")
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the repository once the ViewModel is cleared.
        userRepository.dispose()
    }

}
