/*
 * Wraps a vertical seek bar in a panel that the user can expand or collapse. Construction inflates
 * the layout, looks up the bar, the panel and both icons, and wires the icons to expand and
 * collapse. Callers watch the bar only through setOnSeekBarChangeListener, which passes the
 * listener straight to the inner bar.
 */
package com.evvitia.notch.widget

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.utilities.setThrottleClickListener

class FlexibleSeekBar: FrameLayout {


    private lateinit var seekBarLayout: View
    private lateinit var seekBar: VerticalSeekBar
    private lateinit var iconCollapse: View
    private lateinit var iconExpand: View

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors delegate here, so every constructor path runs init
     * exactly once.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }

    @TargetApi(21)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Must finish before any other method runs, because the lateinit fields are only assigned
     * here.
     */
    private fun init(context: Context?) {
        // Attaching to this view makes the inflated layout a child of the FrameLayout, so
        // findViewById can find its ids.
        LayoutInflater.from(context).inflate(R.layout.view_flexible_seek_bar, this, true)
        seekBarLayout = findViewById<View>(R.id.seekBarLayout)
        seekBar = findViewById<VerticalSeekBar>(R.id.verticalSeekBar)
        iconCollapse = findViewById<View>(R.id.iconCollapse)
        iconExpand = findViewById<View>(R.id.iconExpand)
        iconCollapse.setThrottleClickListener(View.OnClickListener {
            collapse()
        })
        iconExpand.setThrottleClickListener(View.OnClickListener {
            expand()
        })
    }

    /**
     * Hides the expand icon, shows the panel and reports an analytics event; collapse reverses the
     * visibility but reports nothing.
     */
    fun expand() {
        iconExpand.visibility = View.GONE
        seekBarLayout.visibility =View.VISIBLE
        AnalyticsManager.instance.reportEvent("QN_NotchHeight_Click")
    }

    fun collapse() {
        iconExpand.visibility = View.VISIBLE
        seekBarLayout.visibility =View.GONE
    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        seekBar.setOnSeekBarChangeListener(listener)
    }


}
