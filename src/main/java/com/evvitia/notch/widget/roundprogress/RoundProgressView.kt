/*
 * Draws a circular progress ring: a background arc for the unfinished share and a foreground arc
 * for the finished share, both starting at the top and running clockwise. The constructor chain
 * ends in init, which builds the two stroke paints and the bounding rect from the current property
 * values. After that, each setter copies its value into the matching paint and requests a redraw.
 * onMeasure fits the radius to the size it is given, picks the view size, and centres drawRectF,
 * which onDraw then uses for both arcs.
 */
package com.evvitia.notch.widget.roundprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager

/**
 * 圆环进度条
 */
class RoundProgressView : View {

    /**
     * Not clamped: a negative value or one above maxProgress goes straight into the angle computed
     * in onDraw.
     */
    private var progress = 0
    /**
     * Default radius and stroke width are scaled from design dp values through DeviceInfoManager,
     * and are in pixels.
     */
    var radius = DeviceInfoManager.getInstance().designedDp2px(24f, 375)
        set(value) {
            field = value
            this.postInvalidate()
        }
    var progressWidth = DeviceInfoManager.getInstance().designedDp2px(2f, 375).toFloat()
        set(value) {
            field = value
            // The isInitialized checks skip the paint update when init has not yet created the
            // paints.
            if (this::progressPaint.isInitialized) progressPaint.strokeWidth = value
            if (this::bgPaint.isInitialized) bgPaint.strokeWidth = value
            this.postInvalidate()
        }
    var progressedColor = Color.WHITE
        set(value) {
            field = value
            if (this::progressPaint.isInitialized) {
                progressPaint.color = value
            }
            this.postInvalidate()
        }
    var noProgressedColor = ContextCompat.getColor(context, R.color.black_21)
        set(value) {
            field = value
            if (this::bgPaint.isInitialized) bgPaint.color = value
            this.postInvalidate()
        }
    var isProgressRoundCorner = true
        set(value) {
            field = value
            // ROUND caps extend each arc end by half the stroke width, while BUTT caps end the arc
            // exactly at its angle.
            val roundCornerValue = if (value) Paint.Cap.ROUND else Paint.Cap.BUTT
            if (this::progressPaint.isInitialized) {
                progressPaint.strokeCap = roundCornerValue
            }
            if (this::bgPaint.isInitialized) {
                bgPaint.strokeCap = roundCornerValue
            }
            this.postInvalidate()
        }
    var maxProgress = 100
        set(value) {
            field = value
            this.postInvalidate()
        }
    /**
     * Bounds of the circle that the stroke is centred on, so half of the stroke lies outside it;
     * it is recomputed on every measure pass.
     */
    private lateinit var drawRectF: RectF

    private lateinit var progressPaint: Paint
    private lateinit var bgPaint: Paint

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun getProgress(): Int {
        return progress
    }

    /**
     * Stores the value without clamping and only schedules a redraw, since the layout does not
     * depend on progress.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        this.postInvalidate()
    }

    private fun init() {
        val progressStrokeCap = if (isProgressRoundCorner) Paint.Cap.ROUND else Paint.Cap.BUTT
        progressPaint = Paint().apply {
            this.style = Paint.Style.STROKE
            this.color = progressedColor
            this.isAntiAlias = true
            this.strokeWidth = progressWidth
            strokeCap = progressStrokeCap
        }

        bgPaint = Paint().apply {
            this.style = Paint.Style.STROKE
            this.color = noProgressedColor
            this.isAntiAlias = true
            this.strokeWidth = progressWidth
            strokeCap = progressStrokeCap
        }

        drawRectF = RectF()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // Goes through the radius setter, which triggers a redraw. measureRadius caps the result
        // at the current radius, so a measure pass can keep or shrink the radius but never grow
        // it.
        radius = measureRadius(widthSize, widthMode, heightSize, heightMode)
        // When the mode is not EXACTLY, the size is the diameter plus one stroke width plus
        // padding, so half a stroke fits on each side. For example, radius 48 and stroke 4 give
        // 100 plus padding.
        val realWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            else -> radius * 2 + progressWidth.toInt() + paddingLeft + paddingRight
        }
        val realHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            else -> radius * 2 + progressWidth.toInt() + paddingTop + paddingBottom
        }
        setMeasuredDimension(realWidth, realHeight)

        measureRectF(realWidth, realHeight)
    }

    private fun measureRectF(measuredWidth: Int, measuredHeight: Int) {
        val contentWidth: Int = measuredWidth - paddingLeft - paddingRight
        val contentHeight: Int = measuredHeight - paddingTop - paddingBottom
        // Centres the circle in the content area. For example, content 60 and radius 29 give an
        // offset of 1, so the rect spans 1 to 59, which is exactly the diameter.
        val offsetX = contentWidth / 2 - radius
        val offsetY = contentHeight / 2 - radius

        val left = paddingLeft + offsetX
        val top = paddingTop + offsetY
        val right = measuredWidth - paddingRight - offsetX
        val bottom = measuredHeight - paddingBottom - offsetY
        drawRectF.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    private fun measureRadius(widthSize: Int, widthMode: Int, heightSize: Int, heightMode: Int): Int {
        // With an exact width of 60, no padding and a stroke of 2, this gives (60 − 2) / 2 = 29.
        // That is capped at the current radius and floored at 0.
        val widthRadius: Int = if (widthMode == MeasureSpec.EXACTLY) {
            //进度画笔宽度占一半
            Math.max(Math.min(((widthSize - paddingLeft - paddingRight - progressWidth) / 2).toInt(), radius), 0)
        }
        else {
            radius
        }
        val heightRadius: Int = if (heightMode == MeasureSpec.EXACTLY) {
            Math.max(Math.min(((heightSize - paddingTop - paddingBottom - progressWidth) / 2).toInt(), radius), 0)
        }
        else {
            radius
        }
        // The smaller side wins, so the ring fits both dimensions.
        return Math.min(widthRadius, heightRadius)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            // Progress 25 of 100 gives 90°. The background then starts at 0° (three o'clock, since
            // -90° is the top) and sweeps the remaining 270°.
            val progressAngle = progress.toFloat() / maxProgress * 360f
            // At full progress the background is skipped, and at zero progress the foreground is
            // skipped, so neither arc is drawn with an empty sweep.
            if (progressAngle < 360) {
                drawArc(drawRectF, -90.0f + progressAngle, 360.0f - progressAngle, false, bgPaint)
            }
            if (progressAngle > 0) {
                drawArc(drawRectF, -90.0f, progressAngle, false, progressPaint)
            }
        }
    }
}
