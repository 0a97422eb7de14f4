/*
 * Keeps a tall article web view lined up with the visible part of this wrapper. After every
 * layout, scrollWithWebView shifts the web view by translationY and sets its scrollY to the same
 * amount. The web view therefore stays in view while its content scrolls. Only a child added
 * through the PostDetailWebView overload of addView is tracked.
 */
package com.evvitia.notch.ui.postdetail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 目的 文章及其评论的WebView
 */
class ArticleWebViewWrapper: FrameLayout {

    private var articleWebView: PostDetailWebView? = null

    constructor(context: Context?): super(context)

    constructor(context: Context?, attrs: AttributeSet?): super(context , attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Kotlin picks this overload only for arguments statically typed as PostDetailWebView.
     * Children added through other addView forms are not recorded.
     */
    fun addView(child: PostDetailWebView) {
        super.addView(child)
        articleWebView = child
    }

    fun scrollWithWebView() {
        articleWebView?.let {
            if(isAttachedToWindow) {

                // The first case applies when the wrapper's bottom edge lies within the web view's
                // height. Example: layout height 5000, web view height 1000, bottom 800 gives an
                // offset of 4000, which pins the web view to the wrapper's end.
                if(this@ArticleWebViewWrapper.bottom in 0..it.height) {
                    val targetLayoutHeight = this@ArticleWebViewWrapper.layoutParams.height
                    val articleWebViewHeight = it.height

                    it.translationY = (targetLayoutHeight - articleWebViewHeight).toFloat()
                    it.getView().scrollY = it.translationY.toInt()
                } else {
                    // In the other case the offset follows how far the top is above the parent.
                    // For example, top -300 gives translationY 300 and scrollY 300.
                    it.translationY = abs(this@ArticleWebViewWrapper.top).toFloat()
                    it.getView().scrollY = it.translationY.toInt()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scrollWithWebView()
    }

}
