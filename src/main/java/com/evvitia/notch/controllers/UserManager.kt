/*
 * Keeps the signed-in user as LiveData mapped from a JSON string stored through AppDatabase, and
 * gates navigation on it. saveUser writes Gson JSON, which flows back into user through the DAO's
 * LiveData. logout clears the stored user, cookies and followed posts on an IO thread. The login
 * checks read user.value, so they see only what the database has emitted so far. When a step is
 * missing, they open the login or phone-binding screen. AppDatabase must be ready before init,
 * since the constructor reads from it.
 */
package com.evvitia.notch.controllers

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import com.google.gson.Gson
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.User
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.ui.usercenter.UserCenterActivity
import com.evvitia.notch.ui.userlogin.UserLoginActivity
import com.evvitia.notch.ui.userlogin.bindphone.BindPhoneActivity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 用户相关行为管理
 */
class UserManager {
    companion object {
        private var instance: UserManager? = null

        fun getInstance() = instance ?: throw ManagerNotInitException("UserManager not initialized yet!")

        fun init(): UserManager =
            instance ?: synchronized(this) {
                instance ?: UserManager().apply { instance = this }
            }
    }

    /**
     * Holds null until the database LiveData first emits, and is updated through the mapping below
     * on every later change.
     */
    val user: LiveData<User>

    init {
        // Runs each time the stored JSON changes, parsing it into a new User with a fresh Gson.
        user = Transformations.map(AppDatabase.getInstance().stringEntityDao().userJsonLiveData) {
            Gson().fromJson(it, User::class.java)
        }

        // Observe forever so the mapped LiveData stays active.
        user.observeForever { }
    }

    fun saveUser(user: User?) {
        // Gson turns a null user into the text null. The write runs on the caller's thread, unlike
        // logout.
        val jsonStr = Gson().toJson(user)
        AppDatabase.getInstance().stringEntityDao().saveUserJson(jsonStr)
    }

    @SuppressLint("CheckResult")
    fun logout() {
        // subscribeOn(io) moves the deletes off the caller's thread. Nothing waits for them, so
        // user may still hold the old value briefly after logout returns.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                // Wrapping the steps in one transaction makes the user JSON and followed-post
                // deletes commit together.
                AppDatabase.getInstance().runInTransaction {
                    AppDatabase.getInstance().stringEntityDao().deleteUserJson()
                    QNotchCookieManager.getInstance().clearCookie()
                    AppDatabase.getInstance().v3PostDao().deleteByType(V3Post.POST_TYPE_FOLLOW)
                }
            }
    }

    fun isLoggedIn(): Boolean {
        // A null value (for example, before the first emission) counts as logged out, and so does
        // a User whose userId is 0.
        return user.value != null && user.value?.userId != 0
    }

    /**
     * 判断用户是否登录，如果没登录，跳转登录界面
     */
    fun needToLogin(context: Context): Boolean {
        // Returning true tells the caller to stop, since the login screen has already been
        // started.
        return if (isLoggedIn()) {
            false
        } else {
            UserLoginActivity.start(context)
            true
        }
    }

    /**
     * 打开用户中心，如果没登录，跳转登录界面
     */
    fun userCenter(context: Context) {
        if (!needToLogin(context)) {
            UserCenterActivity.start(context)
        }
    }

    fun hasBoundPhone(): Boolean {
        // A null phone and an empty phone both count as unbound.
        return isLoggedIn() && user.value?.phone?.isNotEmpty() == true
    }

    /**
     * 判断用户是否登录，并判断是否绑定了手机
     *
     * 如果用户没有登录，跳转登录界面
     * 如果用户没有绑定手机，跳转绑定手机界面
     */
    fun needToLoginOrBindPhone(context: Context): Boolean {
        // Opens at most one screen. Login takes priority, and the phone check runs only for a
        // logged-in user.
        return if (needToLogin(context)) {
            true
        } else {
            if (hasBoundPhone()) {
                false
            } else {
                BindPhoneActivity.start(context)
                true
            }
        }
    }
}
