/*
 * A touch-catching view that feeds every touch event it receives to a GestureDetector and logs
 * each gesture callback by name. onTouchEvent always returns true, so this view consumes the touch
 * stream and views beneath it do not get those touches. Apart from logging, the only action is on
 * a single tap-up, where performClick runs any click listener set on the view, so callers can use
 * setOnClickListener as usual.
 */
package com.evvitia.notch.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.evvitia.notch.utilities.Log

class PreviewMaskView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Each callback logs its name and then returns whatever the SimpleOnGestureListener default
     * gives.
     */
    private val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            Log.i("PreviewMaskView", "onSingleTapConfirmed")
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            Log.i("PreviewMaskView", "onDoubleTap")
            return super.onDoubleTap(e)
        }

        override fun onDown(e: MotionEvent?): Boolean {
            Log.i("PreviewMaskView", "onDown")
            return super.onDown(e)
        }

        override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
            Log.i("PreviewMaskView", "onDoubleTapEvent")
            return super.onDoubleTapEvent(e)
        }

        override fun onLongPress(e: MotionEvent?) {
            Log.i("PreviewMaskView", "onLongPress")
            super.onLongPress(e)
        }

        override fun onShowPress(e: MotionEvent?) {
            Log.i("PreviewMaskView", "onShowPress")
            super.onShowPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            Log.i("PreviewMaskView", "onSingleTapUp")
            // Clicking on tap-up means a click also fires for the first tap of a double tap, since
            // onSingleTapUp arrives before the detector knows whether a second tap follows.
            performClick()
            return super.onSingleTapUp(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            Log.i("PreviewMaskView", "onScroll")
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            Log.i("PreviewMaskView", "onFling")
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onContextClick(e: MotionEvent?): Boolean {
            Log.i("PreviewMaskView", "onContextClick")
            return super.onContextClick(e)
        }
    }

    /**
     * Property initializers run in declaration order, so the listener above already exists when
     * the detector is built here with the view's context.
     */
    private val gestureDetector: GestureDetector = GestureDetector(context, simpleOnGestureListener)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The detector's result is ignored. Returning true keeps ACTION_DOWN consumed, so the
        // following move and up events keep arriving here, which the detector needs to recognise
        // taps, scrolls and flings.
        gestureDetector.onTouchEvent(event)
        return true
    }

}
