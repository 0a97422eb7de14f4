package com.evvitia.notch.ui.webview

import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Web pages load inside the view; any other scheme (tel:, market:, an app's own) is handed to the
 * system, and dropped when no app takes it.
 */
open class QNWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        if (url == null || url.startsWith("http")) {
            return false
        }
        try {
            webView?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
