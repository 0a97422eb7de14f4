/*
 * A process-wide facade for image loading. init creates the single ImgLoader and getInstance
 * fetches it afterwards. Every call on the instance is passed unchanged to one ImgLoadHandler that
 * the instance owns. The handler is built lazily on the first forwarded call, so init does no
 * loading work itself. Callers must call init before getInstance, otherwise getInstance throws
 * ManagerNotInitException.
 */
package com.evvitia.notch.utilities.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import com.evvitia.notch.controllers.ManagerNotInitException
import java.io.File
import java.util.concurrent.ExecutionException

class ImgLoader {

    /**
     * The handler is created on first use and then reused for every call. Kotlin's default lazy
     * mode synchronizes creation, so concurrent first calls share one handler.
     */
    private val mImgLoadHandler: ImgLoadHandler by lazy { GlideImgLoadHandler() }

    companion object {
        /**
         * Volatile so that a thread reading a non-null value outside the lock sees the fully
         * published instance.
         */
        @Volatile private var instance:ImgLoader? = null

        /**
         * Double-checked locking: once the instance is set, the unlocked read skips the monitor.
         * The second read inside synchronized stops two threads that both saw null from creating
         * two instances. Repeated calls return the same object.
         */
        fun init():ImgLoader {
            return instance?:synchronized(this) {
                instance?: ImgLoader().also {
                    instance = it
                }
            }
        }

        /**
         * Never creates the instance; it throws ManagerNotInitException until init has run at
         * least once.
         */
        fun getInstance():ImgLoader {
            return instance ?: throw ManagerNotInitException("ImgLoader not initialized yet!")
        }

    }

    fun loadImg(imgView: ImageView, imgUrl: Int) {
        mImgLoadHandler.loadImg(imgView, imgUrl)
    }

    fun loadImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType? = null,
                isCrossFade: Boolean = false, placeHolder: Drawable? = null,
                loadImgSuccessListener: ((resource: Drawable) -> Unit)? = null,
                loadImgFailedListener: (() -> Unit)? = null,
                overrideWidth: Int? = null,
                overrideHeight: Int? = null) {
        // The handler takes the override size before the listeners, so the arguments are reordered
        // here. A null override width or height is passed through as null.
        mImgLoadHandler.loadImg(imgView, imgUrl, scaleType, isCrossFade, placeHolder, overrideWidth, overrideHeight, loadImgSuccessListener, loadImgFailedListener)
    }

    fun loadCircleImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType? = null,
                      isCrossFade: Boolean = false, placeHolder: Drawable? = null,
                      loadImgSuccessListener: ((resource: Drawable) -> Unit)? = null,
                      loadImgFailedListener: (() -> Unit)? = null) {
        mImgLoadHandler.loadCircleImg(imgView, imgUrl, scaleType, isCrossFade, placeHolder, loadImgSuccessListener, loadImgFailedListener)
    }

    fun loadLeftTopSquareCropImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType? = null,
                                 isCrossFade: Boolean = false, placeHolder: Drawable? = null,
                                 loadImgSuccessListener: ((resource: Drawable) -> Unit)? = null,
                                 loadImgFailedListener: (() -> Unit)? = null) {
        mImgLoadHandler.loadLeftTopSquareCropImg(imgView, imgUrl, scaleType, isCrossFade, placeHolder, loadImgSuccessListener, loadImgFailedListener)
    }

    fun clear(view: View) {
        mImgLoadHandler.clear(view)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun syncDownloadImage(context: Context, url: String): File {
        return mImgLoadHandler.syncDownloadImage(context, url)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun tryGetCachedImageFile(context: Context, url: String): File {
        return mImgLoadHandler.tryGetCachedImageFile(context, url)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadThumbFileAsDrawable(imageView: ImageView, file: File, thumbWidth: Int, thumbHeight: Int, cropType: CropType): Drawable {
        return mImgLoadHandler.loadThumbFileAsDrawable(imageView, file, thumbWidth, thumbHeight, cropType)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun syncLoadResImgAsDrawable(imageView: ImageView, @DrawableRes res: Int): Drawable {
        return mImgLoadHandler.syncLoadResImgAsDrawable(imageView, res)
    }

    fun clearCache(context: Context) {
        mImgLoadHandler.clearCache(context)
    }

    fun pauseAllRequests(fragment: Fragment) {
        mImgLoadHandler.pauseAllRequests(fragment)
    }

    fun preLoadImg(context: Context, url: String) {
        mImgLoadHandler.preLoadImg(context, url)
    }
}
