/*
 * Shows a borderless centered popup that pairs a RoundProgressView with a percentage label, and
 * setProgress updates both together.
 */
package com.evvitia.notch.widget.roundprogress

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.evvitia.notch.R

class RoundProgressDialog(context: Context) : Dialog(context) {

    private lateinit var tvProgress: TextView
    private lateinit var roundProgressView: RoundProgressView

    init {
        setContentView(R.layout.dialog_round_progress)
        // Adds layout flags to the existing ones, so the content can lay out under the status and
        // navigation bars without resizing when they show or hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // No dimming plus a transparent window background leave only the layout's own drawing
        // visible over the screen.
        window.setDimAmount(0f)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.CENTER)

        // These lookups rely on setContentView having run above.
        tvProgress = findViewById(R.id.tvProgress)
        roundProgressView = findViewById(R.id.roundProgressView)
    }

    fun setProgress(progress: Int) {
        // "%%" prints a literal percent sign, so 42 becomes "42%"; the value goes on to the view
        // unchanged, with no range check here.
        tvProgress.text = String.format("%d%%", progress)
        roundProgressView.setProgress(progress)
    }
}
