package com.evvitia.notch.ui.webview

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Shows the page title in the app bar of the [WebViewActivity] that hosts the view.
 */
open class QNWebChromeClient : WebChromeClient() {
    override fun onReceivedTitle(webView: WebView?, title: String?) {
        super.onReceivedTitle(webView, title)
        (webView?.context as? WebViewActivity)?.appBar?.setTitle(title)
    }
}
