/*
 * A WebView built on the Tencent smtt SDK that applies one shared setup from every constructor.
 * The setup covers broad web settings, a custom user agent, the app's own chrome and page clients,
 * and a download handler. Each of the five constructors calls init after super, so every instance
 * gets the same configuration however it is created or inflated.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import com.evvitia.notch.ui.webview.QNWebChromeClient
import com.evvitia.notch.ui.webview.QNWebViewClient
import com.evvitia.notch.utilities.PackageUtil
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

open class QNWebView : WebView {

    constructor(context: Context?) : super(context) { init() }
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) { init() }
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) { init() }
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(context, attributeSet, defStyleAttr, privateBrowsing) { init() }
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int, map: MutableMap<String, Any>?, privateBrowsing: Boolean) : super(context, attributeSet, defStyleAttr, map, privateBrowsing) { init() }

    private fun init() {
        settings.apply {
            setAllowFileAccess(true)
            setAppCacheEnabled(true)
            setBuiltInZoomControls(false)
            setCacheMode(WebSettings.LOAD_DEFAULT)
            setDatabaseEnabled(true)
            setDomStorageEnabled(true)
            setGeolocationEnabled(true)
            setJavaScriptEnabled(true)
            setLoadWithOverviewMode(true)
            // This constant comes from the platform android.webkit.WebSettings class, not the SDK
            // WebSettings used for the other values.
            setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            setPluginState(WebSettings.PluginState.ON)
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setSupportZoom(true)
            // The user agent drops any MQQBrowser token together with the whitespace after it,
            // replaces Nokia with HMD, and appends QNotch/ plus the version name from PackageUtil.
            // For example, "... MQQBrowser/6.2 Mobile Safari" becomes "... Mobile Safari
            // QNotch/<version>".
            userAgentString = "${userAgentString
                    .replace("MQQBrowser/.+?\\s".toRegex(), "")
                    .replace("Nokia","HMD")} QNotch/${PackageUtil.getDevVersionName(context)}"
            useWideViewPort = true
        }
        webChromeClient = QNWebChromeClient()
        webViewClient = QNWebViewClient()
        // Downloads are not handled inside the view; the URL is handed to an ACTION_VIEW intent so
        // another activity opens it. A failure, such as no activity matching the URL, is only
        // printed.
        setDownloadListener { url, _, _, _, _ ->
            try {
                val getDownLoadApk = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(getDownLoadApk)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
