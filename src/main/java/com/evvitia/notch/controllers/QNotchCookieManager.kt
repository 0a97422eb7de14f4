/*
 * Reads, stores and deletes the cookie string by delegating to SharedPreferenceManager, which
 * keeps the actual value. The instance must be created with init() before getInstance() is used.
 */
package com.evvitia.notch.controllers

class QNotchCookieManager {

    companion object {

        private var instance: QNotchCookieManager? = null

        fun getInstance() = instance ?: throw ManagerNotInitException("QNotchCookieManager not initialized yet!")

        fun init(): QNotchCookieManager {

            return instance ?: synchronized(this) {

                instance ?: QNotchCookieManager()
                    .also { instance = it }
            }
        }
    }

    fun saveCookie(cookie: String) {
        // Assigning the cookie property hands the value to SharedPreferenceManager, and getCookie
        // reads it back from there.
        SharedPreferenceManager.getInstance().cookie = cookie
    }

    fun clearCookie() {
        SharedPreferenceManager.getInstance().deleteCookie()
    }

    fun getCookie(): String? {
        return SharedPreferenceManager.getInstance().cookie
    }
}
