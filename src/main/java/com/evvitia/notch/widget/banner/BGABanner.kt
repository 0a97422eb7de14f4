package com.evvitia.notch.widget.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.annotation.LayoutRes
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Horizontal carousel: one page per model, inflated from one item layout and filled by the
 * [Adapter]; a tap on a page goes to the [Delegate]. With auto-play on and more than one page it
 * moves to the next page every few seconds and wraps around after the last.
 */
class BGABanner : FrameLayout {

    interface Adapter<V : View, M> {
        fun fillBannerItem(banner: BGABanner?, itemView: V?, model: M?, position: Int)
    }

    interface Delegate<V : View, M> {
        fun onBannerItemClick(banner: BGABanner?, itemView: V?, model: M?, position: Int)
    }

    private val viewPager: ViewPager
    private var adapter: Adapter<View, Any?>? = null
    private var delegate: Delegate<View, Any?>? = null
    private var itemViews: List<View> = emptyList()
    private var models: List<*> = emptyList<Any>()
    private var autoPlayAble = false
    // The main looper's handler, so auto-play runs on the UI thread and a test clock can drive it.
    private val playHandler = Handler(Looper.getMainLooper())
    private val playTask = object : Runnable {
        override fun run() {
            val next = (viewPager.currentItem + 1) % itemViews.size
            // Jumping back to the first page is not animated across all the others.
            viewPager.setCurrentItem(next, next != 0)
            playHandler.postDelayed(this, AUTO_PLAY_INTERVAL)
        }
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewPager = ViewPager(context)
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: Adapter<*, *>?) {
        // The item views and models handed to it are the ones its own type arguments promise.
        this.adapter = adapter as Adapter<View, Any?>?
    }

    @Suppress("UNCHECKED_CAST")
    fun setDelegate(delegate: Delegate<*, *>?) {
        this.delegate = delegate as Delegate<View, Any?>?
    }

    fun setAutoPlayAble(autoPlayAble: Boolean) {
        this.autoPlayAble = autoPlayAble
        restartAutoPlay()
    }

    /**
     * Replaces the pages: one view inflated from [layoutResId] per model, shown from the first.
     * Each tip, where given, becomes the description of its page.
     */
    fun setData(@LayoutRes layoutResId: Int, models: List<*>?, tips: List<String>?) {
        val inflater = LayoutInflater.from(context)
        this.models = models ?: emptyList<Any>()
        itemViews = this.models.indices.map { position ->
            inflater.inflate(layoutResId, viewPager, false).also { itemView ->
                itemView.contentDescription = tips?.getOrNull(position)
                itemView.setOnClickListener {
                    delegate?.onBannerItemClick(this, itemView, this.models[position], position)
                }
            }
        }
        // A new pager adapter drops every page of the old data at once.
        viewPager.adapter = BannerPagerAdapter()
        restartAutoPlay()
    }

    private fun restartAutoPlay() {
        playHandler.removeCallbacks(playTask)
        if (autoPlayAble && itemViews.size > 1 && isAttachedToWindow) {
            playHandler.postDelayed(playTask, AUTO_PLAY_INTERVAL)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A page the user holds or drags must not move under the finger; the count restarts when
        // the finger lifts.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> playHandler.removeCallbacks(playTask)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restartAutoPlay()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoPlay()
    }

    override fun onDetachedFromWindow() {
        // A banner scrolled out of the list or left with its screen stops turning pages.
        playHandler.removeCallbacks(playTask)
        super.onDetachedFromWindow()
    }

    /**
     * Pages are the prepared item views; each is filled as it is added, so an adapter set after
     * the data still fills every page.
     */
    private inner class BannerPagerAdapter : PagerAdapter() {

        override fun getCount() = itemViews.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = itemViews[position]
            container.addView(itemView)
            adapter?.fillBannerItem(this@BGABanner, itemView, models[position], position)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        private const val AUTO_PLAY_INTERVAL = 3000L
    }
}
