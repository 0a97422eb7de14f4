package com.evvitia.notch.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/**
 * Round "skip" button of the launch ad: its text shows the seconds left and an arc around it
 * shrinks with the remaining time. The finish listener fires once, when the count reaches zero.
 */
class CircleCountDownView : TextView {

    interface OnFinishListener {
        fun onFinish()
    }

    private var onFinishListener: OnFinishListener? = null
    // A main-looper handler rather than View.post, so the count runs even before the view is
    // attached (the activity starts it right after setContentView).
    private val countHandler = Handler(Looper.getMainLooper())
    private var totalMillis = 0L
    private var endTime = 0L
    private var remainingMillis = 0L

    private val density = resources.displayMetrics.density
    private val arcRect = RectF()
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x80000000.toInt() }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }

    private val tick = object : Runnable {
        override fun run() {
            remainingMillis = Math.max(endTime - SystemClock.uptimeMillis(), 0L)
            updateText()
            invalidate()
            if (remainingMillis == 0L) {
                onFinishListener?.onFinish()
            } else {
                // Short steps keep the arc moving smoothly between the whole seconds.
                countHandler.postDelayed(this, Math.min(remainingMillis, TICK_MILLIS))
            }
        }
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        updateText()
    }

    /**
     * Restarts the count from [seconds]. The first step is posted, not run at once, so a listener
     * set right after this call still hears a count that starts at zero.
     */
    fun startCountDown(seconds: Int) {
        countHandler.removeCallbacks(tick)
        totalMillis = Math.max(seconds, 0) * 1000L
        endTime = SystemClock.uptimeMillis() + totalMillis
        remainingMillis = totalMillis
        updateText()
        countHandler.post(tick)
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        onFinishListener = listener
    }

    private fun updateText() {
        // Rounded up, so "3" shows for the whole first second of a 3 second count.
        text = "跳过 ${(remainingMillis + 999) / 1000}"
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A circle needs a square: the larger side wins, at least 40dp so the text fits.
        val size = Math.max(Math.max(measuredWidth, measuredHeight), (40 * density).toInt())
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val inset = arcPaint.strokeWidth / 2
        arcRect.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(arcRect, bgPaint)
        if (totalMillis > 0) {
            // Starts at twelve o'clock and shrinks as time runs out.
            canvas.drawArc(arcRect, -90f, 360f * remainingMillis / totalMillis, false, arcPaint)
        }
        super.onDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        // The closing activity must not hear a late finish.
        countHandler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TICK_MILLIS = 50L
    }
}
