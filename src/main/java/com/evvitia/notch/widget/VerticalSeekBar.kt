package com.evvitia.notch.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/**
 * SeekBar standing upright, minimum at the bottom. The horizontal bar is measured and laid out with
 * width and height swapped and drawn on a canvas turned a quarter to the left; touches map their
 * height on the bar to progress.
 */
class VerticalSeekBar : SeekBar {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The bar lays out its track and thumb along what it thinks is its width.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // SeekBar places the thumb from getWidth(), which is the wrong side here; laying out again
        // with swapped sides moves it along the height.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // A drag inside a scrolling parent stays with the bar.
                parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
                val available = height - paddingTop - paddingBottom
                if (available > 0) {
                    val fromBottom = (height - paddingBottom - event.y) / available
                    progress = Math.round(max * fromBottom.coerceIn(0f, 1f))
                }
            }
        }
        return true
    }
}
