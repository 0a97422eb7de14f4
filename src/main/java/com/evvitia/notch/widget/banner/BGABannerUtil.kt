package com.evvitia.notch.widget.banner

import android.content.Context
import android.util.TypedValue

/**
 * Size helper that sits beside the banner; the feedback list borrows it for its margins.
 */
object BGABannerUtil {

    fun dp2px(context: Context, dpValue: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics).toInt()
    }
}
