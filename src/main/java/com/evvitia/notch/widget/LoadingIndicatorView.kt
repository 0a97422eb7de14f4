/*
 * Supplies a loading view that draws three pulsing dots. Every constructor installs a
 * BallPulseIndicator. Its animators write scale values into SCALE_FLOAT, and draw reads that array
 * on each redraw.
 */
package com.evvitia.notch.widget

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.Indicator

class LoadingIndicatorView : AVLoadingIndicatorView {
    constructor(context: Context?) : super(context) {
        setIndicator(BallPulseIndicator(context))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setIndicator(BallPulseIndicator(context))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setIndicator(BallPulseIndicator(context))
    }

    @TargetApi(21)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setIndicator(BallPulseIndicator(context))
    }

    class BallPulseIndicator(val context: Context?) : Indicator() {
        companion object {
            val SCALE = 1.0f
        }
        /**
         * Holds one scale per dot. Animator callbacks write it and draw reads it, so the array
         * links the animation to the drawing.
         */
        private val SCALE_FLOAT = floatArrayOf(SCALE, SCALE, SCALE)
        override fun draw(canvas: Canvas, paint: Paint) {
            val density = context?.resources?.displayMetrics?.density ?: 1f
            // The spacing is 8 density-scaled pixels plus 0.5. At density 2 that gives 16.5.
            val circleSpacing = density * 8 + 0.5f
            // Three diameters plus two gaps fill the shorter side. For a 100×100 view at density
            // 2, the radius is (100 - 33) / 6 ≈ 11.17.
            val radius = (Math.min(width, height) - circleSpacing * 2) / 6
            // This is the centre of the first dot. In the 100×100 example it is 50 - (22.33 +
            // 16.5) ≈ 11.17, so the dots sit at about 11.17, 50 and 88.83, centred on the view.
            val x = width / 2 - (radius * 2 + circleSpacing)
            val y = height / 2
            for (i in 0..2) {
                canvas.save()
                val translateX = x + radius * 2 * i + circleSpacing * i
                canvas.translate(translateX.toFloat(), y.toFloat())
                // Scaling after the translate shrinks each dot about its own centre rather than
                // about the canvas origin.
                canvas.scale(SCALE_FLOAT[i], SCALE_FLOAT[i])
                canvas.drawCircle(
                    0f,
                    0f,
                    radius.toFloat(),
                    paint
                )
                canvas.restore()
            }
        }

        override fun onCreateAnimators(): ArrayList<ValueAnimator> {
            val animators: ArrayList<ValueAnimator> = ArrayList<ValueAnimator>()
            // Each dot starts 120 ms after the previous one, so the pulse ripples left to right.
            val delays = intArrayOf(120, 240, 360)
            for (i in 0..2) {
                val scaleAnim = ValueAnimator.ofFloat(1f, 0.3f, 1f)
                scaleAnim.duration = 750
                // A repeat count of -1 makes the animation repeat forever.
                scaleAnim.repeatCount = -1
                scaleAnim.startDelay = delays[i].toLong()
                addUpdateListener(scaleAnim,
                    ValueAnimator.AnimatorUpdateListener { animation ->
                        SCALE_FLOAT[i] = animation.getAnimatedValue() as Float
                        // Asks for a redraw so draw picks up the new scale.
                        postInvalidate()
                    })
                animators.add(scaleAnim)
            }
            return animators
        }
    }
}
