package com.evvitia.notch.utilities

import android.content.Context
import com.evvitia.notch.controllers.ActivityManager
import com.evvitia.notch.ui.webview.WebViewActivity

object OpenNewPageUtil {
    /**
     * A url naming an in-app page (a "type" that ActivityManager.route opens, and an "id") opens
     * that page; any other url opens in the web view.
     */
    fun openNewPage(context: Context, url: String) {
        val params = StringUtils.urlGetValue(url)
        val type = params["type"]
        if (params["id"] != null && (type == Constants.ActivityUrlType.URL_TYPE_POST.value ||
                        type == Constants.ActivityUrlType.URL_TYPE_VOTE.value)) {
            ActivityManager.getInstance().route(context, url)
        } else {
            WebViewActivity.start(context, url)
        }
    }
}
