/*
 * Animates a photo view between a thumbnail's on-screen rectangle and its full-screen position.
 * Entry slides and grows the view out of the thumbnail, exit shrinks it back toward the thumbnail
 * while fading the background, and bound-back returns a slightly dragged view to rest. The
 * thumbnail rectangle is looked up by position in the list given to the constructor, then widened
 * or heightened by getPreviewedPhotoActualRect to the photo's own aspect ratio, so the scale is
 * measured against the whole picture. Each animation disables the target view while it runs and
 * enables it again on end or cancel.
 */
package com.evvitia.notch.ui.imageviewer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.github.chrisbanes.photoview.PhotoView
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.Photo

/**
 * 负责 ImageViewer 中动画的播放
 *
 * 进入和退出动画的执行时间是 300ms，下拉回弹动画是 100ms。
 */
class ImageViewerAnimationManager(private val previewImageGolbalRectList: List<Rect>) {

    companion object {
        /**
         * 进入和普通退出动画的持续时间
         */
        const val TRANSLATION_ANIMATION_DURATION = 300L
        /**
         * “超了一部分回弹”动画的时间
         */
        const val BOUND_BACK_ANIMATION_DURATION = 100L
    }

    /**
     * Does nothing when position has no thumbnail rectangle or photo is null, so the view simply
     * appears without animation.
     */
    fun playEnterTranslationAnimation(position: Int, photo: Photo?, targetView: View, backgroundView: View) {
        if (position < previewImageGolbalRectList.size && photo != null) {
            val previewedPhotoActualRect = getPreviewedPhotoActualRect(previewImageGolbalRectList[position], photo)

            val targetViewGlobalRect = Rect()
            targetView.getGlobalVisibleRect(targetViewGlobalRect)
            // Differences are view center minus thumbnail center; with the view's left at 0,
            // starting View.X at -xDiff places its center over the thumbnail.
            val xDiff = targetViewGlobalRect.centerX() - previewedPhotoActualRect.centerX()
            val yDiff = targetViewGlobalRect.centerY() - previewedPhotoActualRect.centerY()
            // Scale is taken from widths only and used for both axes, e.g. a 270 px wide picture
            // rectangle and a 1080 px view give 0.25.
            val scale = previewedPhotoActualRect.width().toFloat() / targetViewGlobalRect.width()

            val animatorSet = AnimatorSet()
            animatorSet
                    .play(ObjectAnimator.ofFloat(targetView, View.X, 0f - xDiff, 0f))
                    .with(ObjectAnimator.ofFloat(targetView, View.Y, 0f - yDiff, 0f))
                    .with(ObjectAnimator.ofFloat(targetView, View.SCALE_X, scale, 1.0f))
                    .with(ObjectAnimator.ofFloat(targetView, View.SCALE_Y, scale, 1.0f))
                    .with(ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 0f, 1.0f))
            animatorSet.duration = TRANSLATION_ANIMATION_DURATION
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    targetView.isEnabled = false
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    targetView.isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator?) {
                    targetView.isEnabled = true
                }
            })
            animatorSet.start()
        }
    }

    /**
     * Returns at once when photo is null, in which case finish is not called.
     */
    fun playExitTranslationAnimation(position: Int, photo: Photo?, targetView: View, backgroundView: View, finish:() -> Unit) {
        if (photo == null) {
            return
        } else if (targetView is PhotoView) {
            // Zoom is reset first so the measured global rect and the end scale refer to the
            // unzoomed picture.
            if (targetView.scale > 1) {
                //恢复 scale
                targetView.scale = 1f
            }
        }

        // A position without a thumbnail gives an empty rect, which getPreviewedPhotoActualRect
        // turns into a zero-size point at the screen center, so the view shrinks to scale 0 there.
        val previewedPhotoActualRect = getPreviewedPhotoActualRect(
                if (position >= previewImageGolbalRectList.size)
                    Rect(0, 0, 0, 0)
                else
                    previewImageGolbalRectList[position], photo)

        val targetViewGlobalRect = Rect()
        targetView.getGlobalVisibleRect(targetViewGlobalRect, Point())
        val xDiff = previewedPhotoActualRect.centerX() - targetViewGlobalRect.centerX()
        val yDiff = previewedPhotoActualRect.centerY() - targetViewGlobalRect.centerY()
        // Current translation, scale and alpha are captured so the exit continues from wherever a
        // pull-down drag left the view.
        val translationX = targetView.translationX
        val translationY = targetView.translationY
        val scale = previewedPhotoActualRect.width().toFloat() / targetViewGlobalRect.width()
        val scaleX = targetView.scaleX
        val scaleY = targetView.scaleY
        val backgroundAlpha = backgroundView.alpha

        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(TRANSLATION_ANIMATION_DURATION)
        animator.interpolator = AccelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                targetView.isEnabled = false
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                targetView.isEnabled = true
                finish()
            }

            override fun onAnimationCancel(animation: Animator?) {
                targetView.isEnabled = true
                finish()
            }
        })
        animator.addUpdateListener { animator ->
            val factor = animator.animatedValue as Float

            targetView.translationX = translationX + xDiff * factor
            targetView.translationY = translationY + yDiff * factor
            // Scale moves from 1 to scale times the starting scale, e.g. scale 0.25 at factor 0.5
            // gives 0.625 times the start.
            targetView.scaleX = scaleX * (scale * factor + 1 - factor)
            targetView.scaleY = scaleY * (scale * factor + 1 - factor)

            backgroundView.alpha = backgroundAlpha * (1 - factor)
        }

        animator.start()
    }

    /**
     * Linearly brings translation back to 0 and scale and background alpha back to 1 from their
     * current values, then calls doAfterAnimation on end or cancel.
     */
    fun playPullDownBoundBackAnimation(targetView: View, backgroundView: View, doAfterAnimation: () -> Unit) {
        val translationX = targetView.translationX
        val translationY = targetView.translationY
        val scaleX = targetView.scaleX
        val scaleY = targetView.scaleY
        val backgroundAlpha = backgroundView.alpha

        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(BOUND_BACK_ANIMATION_DURATION)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                targetView.isEnabled = false
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                targetView.isEnabled = true
                doAfterAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {
                targetView.isEnabled = true
                doAfterAnimation()
            }
        })
        animator.addUpdateListener { animator ->
            val factor = animator.animatedValue as Float
            targetView.translationX = translationX * (1 - factor)
            targetView.translationY = translationY * (1 - factor)
            // For example a scaleX of 0.8 at factor 0.5 becomes 0.9.
            targetView.scaleX = scaleX + (1 - scaleX) * factor
            targetView.scaleY = scaleY + (1 - scaleY) * factor
            backgroundView.alpha = backgroundAlpha + (1 - backgroundAlpha) * factor
        }

        animator.start()
    }

    /**
     * 根据 ImageView 返回图片实际展示的区域
     */
    private fun getPreviewedPhotoActualRect(imageViewRect: Rect, photo: Photo): Rect {
        // An empty thumbnail rect has no usable position, so a zero-size rect at the center of the
        // available screen area is returned.
        if (imageViewRect.width() == 0 && imageViewRect.height() == 0) {
            //用中心点代替
            val width = DeviceInfoManager.getInstance().SCREEN_WIDTH_AVAILABLE
            val height = DeviceInfoManager.getInstance().SCREEN_HEIGHT_AVAILABLE
            return Rect(width / 2, height / 2, width / 2, height / 2)
        } else if (photo.originalPicWidth.toFloat() / photo.originalPicHeight == imageViewRect.width().toFloat() / imageViewRect.height()) {
            //高宽比相等，就等于原矩形
            return imageViewRect
        }

        val rectRatio = imageViewRect.width().toFloat() / imageViewRect.height()
        val picRatio = photo.originalPicWidth.toFloat() / photo.originalPicHeight

        val actualRect = Rect()
        // Example: a 200x200 rect and a 400x200 photo give picRatio 2 above 1, actualWidth 400 and
        // widthDiff 200, so the rect grows 100 px on each side.
        if (picRatio > rectRatio) {
            //图片偏向宽，需要找到模拟出来的一个更宽的区域作为实际区域
            val actualWidth = photo.originalPicWidth * (imageViewRect.height().toFloat() / photo.originalPicHeight)
            val widthDiff = actualWidth - imageViewRect.width()
            actualRect.set(
                    (imageViewRect.left - widthDiff / 2).toInt(),
                    imageViewRect.top,
                    (imageViewRect.right + widthDiff / 2).toInt(),
                    imageViewRect.bottom)
        } else {
            //图片偏向高，需要找到模拟出来的一个更高的区域作为实际区域
            val actualHeight = photo.originalPicHeight * (imageViewRect.width().toFloat() / photo.originalPicWidth)
            //用屏幕高度参与约束一下：不能为了展示完整的宽度而获得了超出屏幕高度的区域。所以在 min 这里最多等于屏幕高度
            val maxAllowedHeight = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL *
                    (imageViewRect.width().toFloat() / DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL)
            // Example: a 200x200 rect, a 200x600 photo and a 1080x1920 real screen give
            // actualHeight 600 and a cap of about 355.6, so the bottom moves down by 155.
            val heightFactor = Math.min(actualHeight, maxAllowedHeight) - imageViewRect.height()
            actualRect.set(
                    imageViewRect.left,
                    imageViewRect.top,
                    imageViewRect.right,
                    imageViewRect.bottom + heightFactor.toInt())
        }
        return actualRect
    }

}
