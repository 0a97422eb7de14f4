/*
 * Declares the image-loading operations the app calls, with GlideImgLoadHandler as the
 * implementation shown here. There are two kinds of method. One kind starts a load into a view and
 * reports back through optional callbacks. The other kind, marked with @Throws, waits for a file
 * or drawable and returns it, blocking the caller.
 */
package com.evvitia.notch.utilities.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import java.io.File
import java.util.concurrent.ExecutionException

interface ImgLoadHandler {

    fun preLoadImg(context: Context, url: String)

    fun loadCircleImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType?, isCrossFade: Boolean, placeHolder: Drawable?, loadImgSuccessListener: ((Drawable) -> Unit)?, loadImgFailedListener: (() -> Unit)?)

    fun loadLeftTopSquareCropImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType?, isCrossFade: Boolean, placeHolder: Drawable?, loadImgSuccessListener: ((Drawable) -> Unit)?, loadImgFailedListener: (() -> Unit)?)

    fun clear(view: View)

    @Throws(InterruptedException::class, ExecutionException::class)
    fun syncDownloadImage(context: Context, url: String): File

    /**
     * The implementation returns a file only when it is already cached and never downloads one.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun tryGetCachedImageFile(context: Context, url: String): File

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadThumbFileAsDrawable(imageView: ImageView, file: File, thumbWidth: Int, thumbHeight: Int, cropType: CropType): Drawable

    @Throws(InterruptedException::class, ExecutionException::class)
    fun syncLoadResImgAsDrawable(imgView: ImageView, @DrawableRes res: Int): Drawable

    /**
     * overrideWidth and overrideHeight take effect only together and only when both are positive;
     * null callbacks are skipped.
     */
    fun loadImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType?, isCrossFade: Boolean, placeHolder: Drawable?, overrideWidth: Int?, overrideHeight: Int?, loadImgSuccessListener: ((Drawable) -> Unit)?, loadImgFailedListener: (() -> Unit)?)

    fun loadImg(imgView: ImageView, imgUrl: Int)

    fun clearCache(context: Context)

    fun pauseAllRequests(fragment: Fragment)
}
