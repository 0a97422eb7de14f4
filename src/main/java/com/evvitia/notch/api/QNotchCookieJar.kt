/*
 * OkHttp cookie jar that keeps just one session cookie in QNotchCookieManager. Responses store it
 * and requests get it back.
 */
package com.evvitia.notch.api

import com.evvitia.notch.controllers.QNotchCookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class QNotchCookieJar : CookieJar {

    /**
     * Parses the stored string against the request URL. When nothing is stored or parsing yields
     * null, no cookie is sent.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookie = QNotchCookieManager.getInstance().getCookie()
        return mutableListOf<Cookie>().apply {
            Cookie.parse(url, cookie ?: "")?.let { add(it) }
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Only the first cookie named _evvitia_notch_session is saved, in its toString form. Every
        // other cookie is ignored.
        for (cookie in cookies) {
            if (cookie.name() != "_evvitia_notch_session") {
                continue
            }
            QNotchCookieManager.getInstance().saveCookie(cookie.toString())
            break
        }
    }

}
