/*
 * Runs on every draw of the web view: reads the page body's height in CSS pixels and passes it to
 * the fragment, scaled to device pixels.
 */
package com.evvitia.notch.ui.postdetail

import android.view.ViewTreeObserver

import com.evvitia.notch.controllers.DeviceInfoManager

internal class PostDetailDrawListener(
        private val client: PostDetailPageClient
): ViewTreeObserver.OnDrawListener {

    override fun onDraw() {
        client.fragment.webView.evaluateJavascript("document.body.offsetHeight") {
            // The script result arrives as a numeric string, so an offsetHeight of 800 at density
            // 2.0 gives 1600f.
            val newWebViewHeight = it.toInt() * DeviceInfoManager.getInstance().SCREEN_DENSITY
            client.fragment.updateWrapperHeight(newWebViewHeight)
        }
    }
}
