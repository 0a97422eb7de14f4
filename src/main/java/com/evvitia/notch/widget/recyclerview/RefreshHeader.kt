/*
 * Shows a pull-to-refresh header for SmartRefreshLayout that plays a frame animation in an
 * ImageView. On construction it inflates its layout and picks one of three AnimationDrawable
 * resources from the clock. Each picked drawable is cached by resource id, so later picks reuse
 * the same instance. The layout drives the header through onStateChanged: entering
 * PullDownToRefresh runs the current drawable, and returning to None stops it and picks a style
 * again, while the other callbacks only log.
 */
package com.evvitia.notch.widget.recyclerview

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evvitia.notch.R
import com.evvitia.notch.utilities.Log
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class RefreshHeader : FrameLayout, com.scwang.smartrefresh.layout.api.RefreshHeader {

    private lateinit var imageView: ImageView
    private var currentAnimationDrawable: AnimationDrawable? = null
    /**
     * Cache keyed by drawable resource id and filled lazily by setAnimationDrawable, so switching
     * back to a style reuses its drawable instead of loading the resource again.
     */
    private val animationDrawableSparseArray = SparseArray<AnimationDrawable>()

    private val REFRESH_STYLE_DUCK = R.drawable.ic_refresh_hqg
    private val REFRESH_STYLE_CAT = R.drawable.ic_refresh_ghk
    private val REFRESH_STYLE_HUMAN = R.drawable.ic_refresh_qsf

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    private fun init() {
        // Inflates with attachToRoot true, so the layout's views become children of this header;
        // imageView must be found before a style is picked because setAnimationDrawable writes to
        // it.
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)
        imageView = findViewById(R.id.imageView)
        randomSetAnimationDrawable()
    }

    // Picks one of the three animation styles based on the current time
    private fun randomSetAnimationDrawable() {
        // Takes the last decimal digit of the clock, 0 to 9: 6 to 9 (four values) choose DUCK, 3
        // to 5 choose CAT and 0 to 2 choose HUMAN; for example, a time ending in 4 gives CAT.
        val random = System.currentTimeMillis() % 10
        when {
            random > 5 -> setAnimationDrawable(REFRESH_STYLE_DUCK)
            random > 2 -> setAnimationDrawable(REFRESH_STYLE_CAT)
            else -> setAnimationDrawable(REFRESH_STYLE_HUMAN)
        }
    }

    private fun setAnimationDrawable(@DrawableRes drawableId: Int) {
        // Stops the old animation before swapping, so a replaced drawable does not keep running.
        currentAnimationDrawable?.stop()
        var animationDrawable = animationDrawableSparseArray[drawableId]
        if (animationDrawable == null) {
            // First use of this id: the resource is loaded through the ImageView and must be an
            // AnimationDrawable, or the cast below throws ClassCastException.
            imageView.setImageResource(drawableId)
            animationDrawable = imageView.drawable as AnimationDrawable
            animationDrawableSparseArray.put(drawableId, animationDrawable)
        } else {
            // Cached drawable is set back on the ImageView, keeping the same instance for this
            // style.
            imageView.setImageDrawable(animationDrawable)
        }
        currentAnimationDrawable = animationDrawable
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move along with the pulled content.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Colors passed in by the layout are ignored.
     */
    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        Log.i("RefreshHeader", "onInitialized")
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        Log.i("RefreshHeader", "onStartAnimator")
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        Log.i("RefreshHeader", "onFinish")
        // SmartRefreshLayout reads this as the delay in milliseconds before the header closes; 0
        // asks for no delay.
        return 0
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        Log.i("RefreshHeader", "onReleased")
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        Log.i("RefreshHeader", "onStateChanged: ${newState.name}")
        if (newState == RefreshState.PullDownToRefresh) {
            // AnimationDrawable is a Runnable, and its run() is called directly when the pull
            // starts; nothing happens if no drawable is set.
            currentAnimationDrawable?.run()
        }
        if (newState == RefreshState.None) {
            // Back at rest: this stops the current drawable and picks a style from the clock
            // again, so the next pull may show a different animation.
            randomSetAnimationDrawable()
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        Log.i("RefreshHeader", "onHorizontalDrag")
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        Log.i("RefreshHeader", "onMoving")
    }
}
