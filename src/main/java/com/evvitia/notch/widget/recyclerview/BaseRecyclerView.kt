/*
 * A RecyclerView that wraps any adapter it is given in a WrapperAdapter, and routes header and
 * footer views through that wrapper. It can also stop intercepting mostly horizontal drags, so
 * that a child such as a web view keeps them. The flag set by hasWebView turns this handling on.
 * While it is on, each down event stores the start point that later move events measure from.
 */
package com.evvitia.notch.widget.recyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.sqrt

class BaseRecyclerView : RecyclerView {

    /**
     * This is null until setAdapter receives a non-null adapter. Until then the header and footer
     * methods below do nothing.
     */
    private var wrapperAdapter: WrapperAdapter? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * Set in init from the paging touch slop, which is already scaled to pixels for the screen
     * density.
     */
    private var touchSlop = 0
    private var dealWithWebViewHorizontalScrolling = false

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledPagingTouchSlop
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun setAdapter(adapter: Adapter<*>?) {
        // Passing null clears the wrapper too, so header and footer calls are ignored until a new
        // adapter is set.
        wrapperAdapter = if (adapter != null) WrapperAdapter(adapter) else null
        super.setAdapter(wrapperAdapter)
    }

    fun addHeader(header: View) {
        wrapperAdapter?.addHeader(header)
    }

    fun addFooter(footer: View) {
        wrapperAdapter?.addFooter(footer)
    }

    fun removeHeader(header: View) {
        wrapperAdapter?.removeHeader(header)
    }

    fun removeFooter(footer: View) {
        wrapperAdapter?.removeFooter(footer)
    }

    fun hasWebView(dealWithWebViewHorizontalScrolling: Boolean) {
        this.dealWithWebViewHorizontalScrolling = dealWithWebViewHorizontalScrolling
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // When the flag is off, every event goes straight to the default interception at the end.
        if (dealWithWebViewHorizontalScrolling) {
            return when (e?.action) {
                MotionEvent.ACTION_DOWN -> { // record the starting x and y to detect when the user has moved past the threshold
                    downX = e.x
                    downY = e.y
                    super.onInterceptTouchEvent(e)
                }
                MotionEvent.ACTION_MOVE -> { // leave mostly horizontal moves beyond the slop to the web view
                    val dx = abs(e.x - downX)
                    val dy = abs(e.y - downY)
                    // dx > dy means the drag leans horizontal. Equal or mostly vertical moves keep
                    // the default handling, so the list still scrolls vertically.
                    if (dx > dy) {
                        // This is the straight-line distance from the down point: dx 30 and dy 10
                        // give about 31.6, which is then compared with the slop. Returning false
                        // leaves the event with the child.
                        if (sqrt(dx.toDouble() * dx + dy * dy) > touchSlop) {
                            false
                        } else super.onInterceptTouchEvent(e)
                    } else super.onInterceptTouchEvent(e)
                }
                MotionEvent.ACTION_UP -> {
                    super.onInterceptTouchEvent(e)
                }
                else -> {
                    super.onInterceptTouchEvent(e)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
