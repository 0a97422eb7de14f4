/*
 * A white app bar view that inflates its own layout into itself. It exposes setters for a left
 * icon, a title, a bottom line and a right slot that holds either an icon or a text. The right
 * slot switches between icon and text through visibility. setRightClickListener attaches only to
 * whichever of the two is visible when it is called, so it must be called after setRightIcon or
 * setRightText. Clicks are attached through setThrottleClickListener.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evvitia.notch.R
import com.evvitia.notch.utilities.setThrottleClickListener

class CommonAppBar : FrameLayout {

    /**
     * Bound in init by id from view_common_app_bar. Every constructor calls init, so these are set
     * before any public setter can run.
     */
    private lateinit var left: ImageView
    private lateinit var right: ImageView
    private lateinit var rightText: TextView
    private lateinit var title: TextView
    private lateinit var line: View

    constructor(context: Context?) : super(context){
        init()
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // Set before inflation. setBackgroundAlpha later replaces it with white at a chosen
        // opacity.
        setBackgroundColor(Color.WHITE)
        // attachToRoot true puts the layout's views under this FrameLayout, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_common_app_bar, this, true)
        left = findViewById(R.id.left)
        right = findViewById(R.id.right)
        rightText = findViewById(R.id.rightText)
        title = findViewById(R.id.title)
        line = findViewById(R.id.line)
    }

    fun setTitle(text: CharSequence?) {
        // A null title leaves the current text unchanged instead of clearing it.
        text?.apply {
            title.text = this
        }
    }

    fun setLeftIcon(drawable: Drawable) {
        left.setImageDrawable(drawable)
    }

    fun setLeftIcon(@DrawableRes drawableId: Int) {
        left.setImageResource(drawableId)
    }

    fun setLeftScaleType(scaleType: ImageView.ScaleType) {
        left.scaleType = scaleType
    }

    fun setRightIcon(drawable: Drawable) {
        // Showing the icon hides the text, so only one right control is visible after this call.
        // setRightText does the reverse.
        right.visibility = View.VISIBLE
        rightText.visibility = View.GONE
        right.setImageDrawable(drawable)
    }

    fun setRightIcon(@DrawableRes drawableId: Int) {
        right.setImageResource(drawableId)
    }

    fun setRightText(text: CharSequence) {
        rightText.visibility = View.VISIBLE
        right.visibility = View.GONE
        rightText.text = text
    }

    fun setRightEnabled(isEnabled: Boolean) {
        right.setEnabled(isEnabled)
    }

    fun setRightScaleType(scaleType: ImageView.ScaleType) {
        right.scaleType = scaleType
    }

    fun setLeftClickListener(listener: View.OnClickListener?) {
        left.setThrottleClickListener(listener)
    }

    fun setRightClickListener(listener: View.OnClickListener?) {
        // Only the control visible now gets the listener. A control shown later by setRightIcon or
        // setRightText keeps whatever listener it had.
        if (right.visibility == View.VISIBLE) {
            right.setThrottleClickListener(listener)
        }
        if (rightText.visibility == View.VISIBLE) {
            rightText.setThrottleClickListener(listener)
        }
    }

    fun setLeftVisible(visible : Boolean) {
        left.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightVisible(visible : Boolean) {
        right.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleVisible(visible : Boolean) {
        title.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLineVisible(visible : Boolean) {
        line.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftIconAlpha(alpha: Float) {
        left.alpha = alpha
    }

    fun setRightIconAlpha(alpha: Float) {
        right.alpha = alpha
    }

    fun setBackgroundAlpha(alpha: Float) {
        // Expects alpha in 0..1. For example, 0.5 becomes 127, formatted as "7f", which gives
        // #7fFFFFFF, white at about half opacity. 1.0 gives "ff", fully opaque.
        val a = String.format("%02x", (alpha * 255).toInt())
        setBackgroundColor(Color.parseColor("#${a}FFFFFF"))
    }

    fun setLineAlpha(alpha: Float) {
        line.alpha = alpha
    }

    fun setTitleAlpha(alpha: Float) {
        title.alpha = alpha
    }
}
