/*
 * Sends the user-account requests (user center, phone and social sign-in, registration, phone
 * change, social bind and unbind, profile and image updates) and reports each request's progress
 * through a LiveData of NetworkState. Each public method follows the same path: post loading,
 * build an RxJava request on the io scheduler, then handle the response. On a status of 200 it
 * usually stores the returned user through UserManager and posts loaded. On any other status it
 * posts error with the server's msg, and a thrown error posts its localized message. Profile text
 * edits and both image uploads share updateUserState, so their results arrive on one stream.
 */
package com.evvitia.notch.repository.user

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.repository.DisposableRepository
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.MD5Util
import com.evvitia.notch.utilities.MultipartUtils
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 用户登录模块仓库
 */
class UserRepository : DisposableRepository() {

    /**
     * Every state field is posted from io threads, which is why postValue is used instead of
     * setValue. If several values are posted before the main thread runs, observers see only the
     * last one, so a very fast reply can hide the loading state.
     */
    val getUserCenterState = MutableLiveData<NetworkState>()

    val phoneSignInState = MutableLiveData<NetworkState>()

    val sendSignInVerCodeState = MutableLiveData<NetworkState>()

    val registrationState = MutableLiveData<NetworkState>()

    val socialSignInState = MutableLiveData<NetworkState>()

    val sendUpdatePhoneVerCodeState = MutableLiveData<NetworkState>()

    val phoneUpdateState = MutableLiveData<NetworkState>()

    val socialBindState = MutableLiveData<NetworkState>()

    val socialUnbindState = MutableLiveData<NetworkState>()

    val updateUserState = MutableLiveData<NetworkState>()

    /**
     * 获取用户中心信息
     */
    fun getUserCenter() {
        // Loading is posted before the request is built, so observers switch state even when the
        // call fails at once.
        getUserCenterState.postValue(NetworkState.loading())
        // observeOn(Schedulers.io()) makes both lambdas below run on an io thread, so saveUser
        // also runs off the main thread.
        val observable = QNotchApi.getInstance().userCenter()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        // A completed request with a status other than 200 still counts as failure, and the
        // server's msg becomes the error text.
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                UserManager.getInstance().saveUser(responseModel.user)
                getUserCenterState.postValue(NetworkState.loaded())
            } else {
                getUserCenterState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            // error block
            getUserCenterState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * 手机号登录验证码（手机号验证码登录）
     */
    fun phoneSignIn(phone: String, code: String, countryCode: String) {
        phoneSignInState.postValue(NetworkState.loading())
        // doOnNext runs before the success lambda, so the user is already saved by the time loaded
        // is posted. On a first login nothing is saved here.
        val observable = QNotchApi.getInstance()
                .phoneSignIn(phone, code, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext {
                    // 登录存用户信息
                    if (it.status == 200 && !it.firstLogin) {
                        UserManager.getInstance().saveUser(it.user)
                    }
                }
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                // loaded carries firstLogin. When it is true, UserManager was not updated, so
                // observers must not assume a stored user exists.
                phoneSignInState.postValue(NetworkState.loaded(responseModel.firstLogin))
            } else {
                phoneSignInState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            phoneSignInState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * 请求手机号登录验证码
     */
    fun sendSignInVerCode(phone: String, countryCode: String) {
        // The timestamp is in whole seconds: 1234567890123 ms gives now = 1234567890. The same
        // value is sent as the timestamp argument and appended to the text that is hashed.
        val now = System.currentTimeMillis() / 1000
        // The sign is the MD5 of phone, then the fixed salt, then the seconds value. This lets the
        // request be checked against its own phone and timestamp.
        val sign = MD5Util.encode(phone + "YOUR_SIGN_SALT" + now)
        sendSignInVerCodeState.postValue(NetworkState.loading())
        val observable = QNotchApi.getInstance()
                .signInVerCodeCreate(phone, now.toInt(), sign, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        // Success posts loaded with no payload, and nothing is stored locally for this call.
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status != 200) {
                sendSignInVerCodeState.postValue(NetworkState.error(responseModel.msg))
            } else {
                sendSignInVerCodeState.postValue(NetworkState.loaded())
            }
        }, {
            // error block
            sendSignInVerCodeState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * 注册
     */
    fun registration(
        verCode: String,
        phone: String,
        username: String,
        countryCode: String,
        facePic: File?,
        description: String?
    ) {
        registrationState.postValue(NetworkState.loading())
        // registration is called on QNotchApi itself rather than on getInstance(). facePic and
        // description may be null and are passed on as they are.
        val observable = QNotchApi.registration(verCode, phone, username, countryCode, facePic, description)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                UserManager.getInstance().saveUser(responseModel.user)
                registrationState.postValue(NetworkState.loaded())
            } else {
                registrationState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            // error block
            registrationState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * 第三方登录
     *
     * @param token 第三方授权登录 token
     * @param facePic 头像
     */
    fun socialSignIn(
        openid: String,
        unionid: String,
        username: String,
        socialType: Int,
        token: String,
        facePic: File? = null
    ) {
        socialSignInState.postValue(NetworkState.loading())
        // Unlike phoneSignIn, the user is saved on any 200 response, first login or not, before
        // loaded(firstLogin) is posted.
        val observable = QNotchApi.socialSignIn(openid, unionid, username, socialType, token, facePic)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext {
                    // 登录存用户信息
                    if (it.status == 200) {
                        UserManager.getInstance().saveUser(it.user)
                    }
                }
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                socialSignInState.postValue(NetworkState.loaded(responseModel.firstLogin))
            } else {
                socialSignInState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            // error block
            socialSignInState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * Uses the same seconds-plus-MD5 signing as sendSignInVerCode, but calls the phone-change code
     * endpoint and reports on its own state field.
     */
    fun sendUpdatePhoneVerCode(phone: String, countryCode: String) {
        val now = System.currentTimeMillis() / 1000
        val sign = MD5Util.encode(phone + "YOUR_SIGN_SALT" + now)
        sendUpdatePhoneVerCodeState.postValue(NetworkState.loading())
        val observable = QNotchApi.getInstance()
                .updatePhoneVerCodeCreate(phone, now.toInt(), sign, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status != 200) {
                sendUpdatePhoneVerCodeState.postValue(NetworkState.error(responseModel.msg))
            } else {
                sendUpdatePhoneVerCodeState.postValue(NetworkState.loaded())
            }
        }, {
            // error block
            sendUpdatePhoneVerCodeState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * The stored user is replaced only with the server's returned copy after a 200. The local
     * phone number therefore changes only once the server has accepted the code.
     */
    fun phoneUpdate(phone: String, verCode: String, countryCode: String) {
        phoneUpdateState.postValue(NetworkState.loading())
        val observable = QNotchApi.getInstance()
                .phoneUpdate(phone, verCode, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                UserManager.getInstance().saveUser(responseModel.user)
                phoneUpdateState.postValue(NetworkState.loaded())
            } else {
                phoneUpdateState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            // error block
            phoneUpdateState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * 绑定第三方账户
     */
    fun socialBind(type: Int, openid: String, unionid: String, token: String) {
        socialBindState.postValue(NetworkState.loading())
        // After a successful bind, the server's user replaces the stored one, so the local record
        // reflects the new binding.
        val observable = QNotchApi.getInstance()
                .socialBind(type, openid, unionid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                UserManager.getInstance().saveUser(responseModel.user)
                socialBindState.postValue(NetworkState.loaded())
            } else {
                socialBindState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            socialBindState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * 解绑第三方账户
     */
    fun socialUnbind(type: Int) {
        socialUnbindState.postValue(NetworkState.loading())
        // Only the social type is sent. On 200 the stored user is again overwritten with the
        // server's copy.
        val observable = QNotchApi.getInstance()
                .socialUnbind(type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                UserManager.getInstance().saveUser(responseModel.user)
                socialUnbindState.postValue(NetworkState.loaded())
            } else {
                socialUnbindState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            socialUnbindState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * Both arguments default to null, so a caller can pass only a name or only a description. How
     * the null fields are sent is decided by QNotchApi.updateUser.
     */
    fun updateUser(username: String? = null, description: String? = null) {
        updateUserState.postValue(NetworkState.loading())
        val observable = QNotchApi.getInstance()
                .updateUser(username, description)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                UserManager.getInstance().saveUser(responseModel.user)
                updateUserState.postValue(NetworkState.loaded())
            } else {
                updateUserState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            // error block
            updateUserState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    fun updateFacePic(facePic: File) {
        // The face picture goes through the shared upload path under the part name KEY_FACE_PIC.
        uploadImageFile(facePic, KEY_FACE_PIC)
    }

    fun updatePic(pic: File) {
        // Same upload path as updateFacePic; only the part name, KEY_PIC, differs.
        uploadImageFile(pic, KEY_PIC)
    }

    /**
     * 上传图片
     */
    private fun uploadImageFile(file: File, key: String) {
        // Reuses updateUserState, so overlapping text and image updates post into one field. The
        // last posted value wins, and an observer cannot tell which call finished or failed.
        updateUserState.postValue(NetworkState.loading())
        // MultipartUtils builds a single part from the file under the given key. This updateUser
        // overload takes that part instead of the text fields.
        val observable = QNotchApi.getInstance().updateUser(MultipartUtils.buildMultipartPart(file, key))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        observable.subscribeInRepository(this, { responseModel ->
            if (responseModel.status == 200) {
                UserManager.getInstance().saveUser(responseModel.user)
                updateUserState.postValue(NetworkState.loaded())
            } else {
                updateUserState.postValue(NetworkState.error(responseModel.msg))
            }
        }, {
            // error block
            updateUserState.postValue(NetworkState.error(it.localizedMessage))
        })
    }

    /**
     * These strings become the multipart part names. Changing one changes which field the uploaded
     * image is sent as.
     */
    companion object {
        const val KEY_FACE_PIC = "face_pic"
        const val KEY_PIC = "pic"
    }
}
