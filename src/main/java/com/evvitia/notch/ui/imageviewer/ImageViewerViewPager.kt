/*
 * A ViewPager that recognizes a downward vertical drag and reports it for pull-down-to-dismiss
 * while still passing every event to normal paging. dispatchTouchEvent records the down point and
 * blocks pulling once a second finger lands; onInterceptTouchEvent decides the pull status on the
 * first move it sees and then reports progress and the release outcome through OnPullDownListener.
 * The status lasts one gesture and is cleared after up or cancel has been dispatched.
 */
package com.evvitia.notch.ui.imageviewer

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

import com.evvitia.notch.controllers.DeviceInfoManager

/**
 * 实现下拉退出的 ViewPager
 */
class ImageViewerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    companion object {
        private const val STATUS_DEFAULT = 0
        private const val STATUS_PULLING = 1
        private const val STATUS_DISABLED = 2 //多指操作或非下拉的滑动时 disable
    }

    private var listener: OnPullDownListener? = null

    /**
     * Down position of the current gesture, used by onInterceptTouchEvent to compute drag offsets.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * 当前手势的下拉状态，手指抬起或取消时重置
     */
    private var pullStatus = STATUS_DEFAULT

    /**
     * 记录按下的位置，多指按下时禁用下拉，手势结束时重置下拉状态
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = it.x
                    downY = it.y
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    if (pullStatus == STATUS_DEFAULT) {
                        pullStatus = STATUS_DISABLED
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // The status is reset only after super has dispatched the event, so
                    // onInterceptTouchEvent still sees STATUS_PULLING when handling this up or
                    // cancel.
                    val result = super.dispatchTouchEvent(ev)
                    pullStatus = STATUS_DEFAULT
                    return result
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断垂直下拉并通知 listener，事件仍交给 super 处理
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            val xDiff = it.x - downX
            val yDiff = it.y - downY
            // Drag distance as a fraction of SCREEN_HEIGHT_REAL, subtracted from 1; a 150 px drag
            // on a 1920 px screen gives about 0.92.
            val pullRatio = 1 - (yDiff / DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL)

            when (it.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // The status is decided once, on the first move: a downward drag that is more
                    // vertical than horizontal starts pulling, anything else disables pulling for
                    // the rest of the gesture.
                    if (pullStatus == STATUS_DEFAULT) {
                        if (yDiff > 0 && Math.abs(yDiff) > Math.abs(xDiff)) {
                            pullStatus = STATUS_PULLING
                        } else {
                            pullStatus = STATUS_DISABLED
                        }
                    }

                    if (pullStatus == STATUS_PULLING) {
                        listener?.onPullDown(xDiff, yDiff, pullRatio)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (pullStatus == STATUS_PULLING) {
                        // Released above 0.9 bounces back, e.g. 150 px of 1920 (0.92); a 300 px
                        // drag (0.84) ends the pull instead.
                        if (pullRatio > 0.9) {
                            listener?.onBoundBack(xDiff, yDiff, pullRatio)
                        } else {
                            listener?.onPullOver()
                        }
                    }
                }
            }
        }

        // An IllegalArgumentException from super is treated as not intercepting.
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun setOnPullDownListener(listener: OnPullDownListener) {
        this.listener = listener
    }


    /**
     * diffX and diffY are offsets from the down point; scale is the pull ratio described above.
     */
    interface OnPullDownListener {
        fun onPullDown(diffX: Float, diffY: Float, scale: Float)
        fun onPullOver()
        fun onBoundBack(diffX: Float, diffY: Float, scale: Float)
    }

}
