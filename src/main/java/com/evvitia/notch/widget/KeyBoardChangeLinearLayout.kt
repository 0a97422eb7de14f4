package com.evvitia.notch.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the feedback screen (fragment_feedback), whose binding casts it to this type. The window
 * resizes it when the soft keyboard shows or hides; no caller listens for that, so it adds nothing
 * to LinearLayout.
 */
class KeyBoardChangeLinearLayout : LinearLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
