/*
 * Handles navigation and resource loading for the article web view. Link clicks never navigate
 * inside the page: http links open in WebViewActivity instead. For requests the parent client does
 * not serve, common-*.js and show-*.js URLs carrying a 64-character hash are answered from the
 * bundled assets. All other requests return null and load normally.
 */
package com.evvitia.notch.ui.postdetail

import android.text.TextUtils

import com.evvitia.notch.ui.webview.QNWebViewClient
import com.evvitia.notch.ui.webview.WebViewActivity
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.smtt.sdk.WebView

import java.io.IOException

/**
 * 目的 文章详情界面的WebView使用的WebViewClient
 */
open class PostDetailWebViewClient: QNWebViewClient() {

    /**
     * Returning true on every path blocks in-page navigation. Links not starting with http are
     * simply ignored.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        url?.let {
            if (it.startsWith("http")) {
                if (webView != null) {
                    val context = webView.context

                    WebViewActivity.start(context, it)
                }
            }
        }
        return true
    }

    override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
        // A response from the parent client takes precedence over the local assets.
        var webResourceResponse = super.shouldInterceptRequest(webView, url)
        if (webResourceResponse != null) {
            return webResourceResponse
        }

        if (null == url) {
            return null
        }

        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase()
        // This is a substring test, so any extension containing "js" passes to the name checks.
        if (fileExtension.contains("js")) {
            if (isCommonJs(url) || isShowJs(url)) {
                // Example: ".../common-abc.js" yields "abc", the text between the first '-' in the
                // whole URL and the last '.'.
                val jsFileSHA = getJsFileSHA(url) ?: return null

                if (jsFileSHA.length != 64) {
                    // 如果请求内容不是整个JS sha, 则禁止使用缓存
                    return null
                }

                // 返回本地common.js 和 show.js
                if (isCommonJs(url)) {
                    try {
                        // A null webView or context gives a null stream.
                        webResourceResponse = WebResourceResponse("application/javascript", "UTF-8", webView?.context?.assets?.open("js/common.js"))
                    } catch (e: IOException) {
                        // On an IOException the response stays null, so the script is loaded from
                        // the network.
                        e.printStackTrace()
                    }

                } else if (isShowJs(url)) {
                    try {
                        webResourceResponse = WebResourceResponse("application/javascript", "UTF-8", webView?.context?.assets?.open("js/show.js"))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // A null here lets the web view perform the request itself.
        return webResourceResponse
    }

    private fun isCommonJs(url: String?): Boolean {
        return url != null && url.contains("common-")
    }

    private fun isShowJs(url: String?): Boolean {
        return url != null && url.contains("show-")
    }

    private fun getJsFileSHA(url: String?): String? {
        if (null == url || TextUtils.isEmpty(url)) {
            return null
        }

        val startIndex = url.indexOf("-")
        val endIndex = url.lastIndexOf(".")
        return if (startIndex != -1) url.substring(1 + startIndex, endIndex) else null
    }

}
