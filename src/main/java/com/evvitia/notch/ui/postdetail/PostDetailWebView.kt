/*
 * A QNWebView for the article detail screen whose vertical scroll bar is always hidden. Each of
 * the five constructors forwards to the matching QNWebView constructor and then calls init, so the
 * setting holds however the view is created.
 */
package com.evvitia.notch.ui.postdetail

import android.content.Context
import android.util.AttributeSet

import com.evvitia.notch.widget.QNWebView

/**
 * 目的 文章详情界面的WebView
 */
class PostDetailWebView: QNWebView {

    constructor(context: Context?): super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsingEnabled: Boolean): super(context, attrs, defStyleAttr, privateBrowsingEnabled) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, bundle: MutableMap<String, Any>?, privateBrowsingEnabled: Boolean): super(context, attrs, defStyleAttr, bundle, privateBrowsingEnabled) {
        init()
    }

    private fun init() {
        // getView() returns the underlying view, and the scroll bar flag is set on that view
        // rather than on this wrapper object.
        this.getView().isVerticalScrollBarEnabled = false
    }

}
