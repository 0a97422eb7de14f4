/*
 * An ImageButton that can hide itself and then swallow exactly one later setVisibility call, using
 * a one-shot flag that the override checks.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

// 隐藏后忽略下一次setVisibility调用
class TrickyImageButton : ImageButton {
    private var ignoreNext = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun setVisibility(visibility: Int) {
        if (ignoreNext) {
            ignoreNext = false
        } else {
            super.setVisibility(visibility)
        }
    }

    /**
     * The flag is set only after hiding, so this GONE call is applied. The next setVisibility
     * call, from any caller, then only clears the flag.
     */
    fun setVisibilityGoneAndIgnoreNextOperation() {
        setVisibility(GONE)
        ignoreNext = true
    }
}
