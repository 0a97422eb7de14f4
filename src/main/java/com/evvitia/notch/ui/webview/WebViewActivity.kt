package com.evvitia.notch.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.QNWebView

/**
 * Shows a web page under the app bar; the bar's title follows the page title. Back goes back in
 * the page history first.
 */
class WebViewActivity : BaseActivity() {
    lateinit var appBar: CommonAppBar
    private lateinit var webView: QNWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBar = CommonAppBar(this)
        webView = QNWebView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.common_app_bar_height)))
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        appBar.setLeftClickListener(View.OnClickListener { finish() })
        appBar.setRightVisible(false)

        // A push may carry no url; the screen then stays blank rather than failing.
        intent.getStringExtra(INTENT_EXTRA_KEY_URL)?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val INTENT_EXTRA_KEY_URL = "url"

        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(INTENT_EXTRA_KEY_URL, url)
            // Callers include receivers and the application context, which need a new task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
