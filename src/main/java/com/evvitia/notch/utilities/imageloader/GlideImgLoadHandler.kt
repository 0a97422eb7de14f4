/*
 * Implements ImgLoadHandler on top of the generated GlideApp API. Each call becomes one Glide
 * request tied to a context, fragment or view. The asynchronous ImageView loads all go through the
 * private loadImg, which applies these in order: scale type, an optional bitmap transformation,
 * cross-fade, placeholder, listeners and an optional fixed size, and then it starts the load with
 * into(). The sync, tryGet and loadThumb methods instead submit a future and block on get(), so
 * they throw InterruptedException or ExecutionException and must run off the main thread. No state
 * is kept between calls; Glide holds the caches and the request lifecycles.
 */
package com.evvitia.notch.utilities.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evvitia.notch.utilities.glideprogress.GlideApp
import com.evvitia.notch.utilities.glideprogress.LeftTopSquareCropTransformation
import java.io.File
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.CropTransformation

internal class GlideImgLoadHandler : ImgLoadHandler {

    /**
     * Starts a download into Glide's disk cache and returns at once without waiting; the future is
     * dropped, so the only effect is that later loads of the same url can be served from the
     * cache.
     */
    override fun preLoadImg(context: Context, url: String) {
        GlideApp.with(context).downloadOnly().load(url).submit()
    }

    /**
     * Pauses only the requests Glide tracks for this fragment, not requests bound to other
     * fragments, activities or contexts.
     */
    override fun pauseAllRequests(fragment: Fragment) {
        GlideApp.with(fragment).pauseAllRequests()
    }

    /**
     * Builds and starts an asynchronous load into imgView. A scale type other than the three
     * handled ones adds no crop or fit option, and a null transformation, placeholder or listener
     * is simply left out.
     */
    private fun loadImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType?, isCrossFade: Boolean, placeHolder: Drawable?, loadImgSuccessListener: ((Drawable) -> Unit)?, loadImgFailedListener: (() -> Unit)?, transformation: Transformation<Bitmap>?, overrideWidth: Int?, overrideHeight: Int?) {
        val request = GlideApp.with(imgView).load(imgUrl)
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> request.centerCrop()
            ImageView.ScaleType.CENTER_INSIDE -> request.centerInside()
            ImageView.ScaleType.FIT_CENTER -> request.fitCenter()
            else -> {}
        }
        if (transformation != null) {
            request.transform(transformation)
        }
        if (isCrossFade) {
            request.transition(DrawableTransitionOptions.withCrossFade())
        }
        if (placeHolder != null) {
            request.placeholder(placeHolder)
        }
        // Both callbacks return false so Glide still does its own handling afterwards: on success
        // it sets the drawable on the view, and on failure it shows any error state.
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                loadImgFailedListener?.invoke()
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // The listener gets the resource as delivered, even when it is null
                @Suppress("UNCHECKED_CAST")
                (loadImgSuccessListener as ((Drawable?) -> Unit)?)?.invoke(resource)
                return false
            }
        })
        // A fixed size is used only when both values are positive. For example, width 200 with
        // height 0 or null skips override, and Glide then sizes the result from the view.
        if (overrideHeight != null && overrideHeight > 0 && overrideWidth != null && overrideWidth > 0) {
            request.override(overrideWidth, overrideHeight)
        }
        // This must come last because into() starts the request with everything set above,
        // replacing any earlier Glide load on this view.
        request.into(imgView)
    }

    /**
     * Plain load with no extra transformation; this is the only public path that passes an
     * override size through.
     */
    override fun loadImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType?, isCrossFade: Boolean, placeHolder: Drawable?, overrideWidth: Int?, overrideHeight: Int?, loadImgSuccessListener: ((Drawable) -> Unit)?, loadImgFailedListener: (() -> Unit)?) {
        loadImg(imgView, imgUrl, scaleType, isCrossFade, placeHolder, loadImgSuccessListener, loadImgFailedListener, null, overrideWidth, overrideHeight)
    }

    /**
     * Applies a circle crop and never a fixed size, so the output is sized from the view.
     */
    override fun loadCircleImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType?, isCrossFade: Boolean, placeHolder: Drawable?, loadImgSuccessListener: ((Drawable) -> Unit)?, loadImgFailedListener: (() -> Unit)?) {
        loadImg(imgView, imgUrl, scaleType, isCrossFade, placeHolder, loadImgSuccessListener, loadImgFailedListener, CircleCrop(), null, null)
    }

    override fun loadLeftTopSquareCropImg(imgView: ImageView, imgUrl: String, scaleType: ImageView.ScaleType?, isCrossFade: Boolean, placeHolder: Drawable?, loadImgSuccessListener: ((Drawable) -> Unit)?, loadImgFailedListener: (() -> Unit)?) {
        loadImg(imgView, imgUrl, scaleType, isCrossFade, placeHolder, loadImgSuccessListener, loadImgFailedListener, LeftTopSquareCropTransformation(), null, null)
    }

    /**
     * Loads a drawable resource id with Glide defaults: no scale option, placeholder, listener or
     * cross-fade.
     */
    override fun loadImg(imgView: ImageView, imgUrl: Int) {
        GlideApp.with(imgView).load(imgUrl).into(imgView)
    }

    /**
     * Cancels any Glide load on this view and lets Glide release the resource it was showing.
     */
    override fun clear(view: View) {
        GlideApp.with(view).clear(view)
    }


    /**
     * Blocks until the url is in the disk cache, downloading it if needed, and returns that cached
     * file; a failed download comes out of get() as ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun syncDownloadImage(context: Context, url: String): File {
        return GlideApp.with(context).downloadOnly().load(url).submit().get()
    }

    /**
     * Same as syncDownloadImage, but a network fetch is not allowed: if the url is not already
     * cached, get() throws ExecutionException instead of downloading.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun tryGetCachedImageFile(context: Context, url: String): File {
        return GlideApp.with(context).downloadOnly().load(url).onlyRetrieveFromCache(true).submit().get()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun loadThumbFileAsDrawable(imageView: ImageView, file: File, thumbWidth: Int, thumbHeight: Int, cropType: CropType): Drawable {
        val requestBuilder = GlideApp.with(imageView).asDrawable().load(file)
        // Cropping needs both sizes positive and a crop type other than NONE. For example, 300x200
        // with CENTER crops the image to 300x200 around its middle, while NONE or a zero size
        // applies no crop.
        if (thumbWidth > 0 && thumbHeight > 0) {
            when (cropType) {
                CropType.TOP -> requestBuilder.transform(CropTransformation(thumbWidth, thumbHeight, CropTransformation.CropType.TOP))
                CropType.CENTER -> requestBuilder.transform(CropTransformation(thumbWidth, thumbHeight, CropTransformation.CropType.CENTER))
                CropType.BOTTOM -> requestBuilder.transform(CropTransformation(thumbWidth, thumbHeight, CropTransformation.CropType.BOTTOM))
                else -> {}
            }
        }
        // When both sizes are positive the thumb size is also the decode size; otherwise the
        // original size is decoded. get() blocks the calling thread until decoding is done.
        return if (thumbWidth > 0 && thumbHeight > 0) requestBuilder.submit(thumbWidth, thumbHeight).get() else requestBuilder.submit().get()
    }

    /**
     * Decodes a drawable resource and blocks the calling thread until Glide returns it.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun syncLoadResImgAsDrawable(imgView: ImageView, res: Int): Drawable {
        return GlideApp.with(imgView).asDrawable().load(res).submit().get()
    }

    override fun clearCache(context: Context) {

    }
}
