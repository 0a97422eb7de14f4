package com.evvitia.notch.ui.countrycode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.evvitia.notch.R

/**
 * Letter index beside the country list. The letters split the height into equal cells; touching or
 * dragging over a cell reports its index and letter once per change, so the list can jump there.
 */
class SideBar : View {

    interface OnLetterChangedListener {
        fun onChange(index: Int, c: String)
    }

    private var letters: List<String> = emptyList()
    private var listener: OnLetterChangedListener? = null
    // The cell under the finger, -1 when not touched; it is drawn highlighted.
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val normalColor = ContextCompat.getColor(context, R.color.gray_75)
    private val chosenColor = ContextCompat.getColor(context, R.color.black_21)

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Shows [letters] from top to bottom. Indexes passed to the listener are positions in this list.
     */
    fun reset(letters: List<String>) {
        this.letters = letters
        chosen = -1
        invalidate()
    }

    fun setOnLetterChangedListener(listener: OnLetterChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wide enough for one letter plus padding when the layout leaves the width open.
        val width = (paint.textSize * 1.5f).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val cellHeight = cellHeight()
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        // Centres each letter vertically in its cell.
        val baselineOffset = cellHeight / 2 - (paint.descent() + paint.ascent()) / 2
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == chosen) chosenColor else normalColor
            paint.isFakeBoldText = i == chosen
            canvas.drawText(letter, x, paddingTop + cellHeight * i + baselineOffset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // A drag keeps its last letter when it leaves the bar above or below.
                val index = ((event.y - paddingTop) / cellHeight()).toInt().coerceIn(0, letters.size - 1)
                if (index != chosen) {
                    chosen = index
                    listener?.onChange(index, letters[index])
                    invalidate()
                }
                // The list around must not take the drag over as a scroll.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                invalidate()
            }
        }
        return true
    }

    private fun cellHeight() = (height - paddingTop - paddingBottom).toFloat() / letters.size
}
