/*
 * Shows a list of photos as ViewPager pages, with one zoomable view per photo built up front and
 * reused by position. Instantiating a page registers a download-progress listener under the
 * photo's original URL and first shows a cached thumbnail or a placeholder. It plays the enter
 * animation once for the opening page, then loads the original picture scaled to the GPU texture
 * limit and the screen. One progress dialog is shared by all pages, and only the page recorded by
 * setPrimaryItem may show or close it. Listeners are removed when a load ends, in destroyItem and
 * in disposeAllDisposable.
 */
package com.evvitia.notch.ui.imageviewer

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.OnViewTapListener
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.Photo
import com.evvitia.notch.utilities.ImageManager
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.glideprogress.ProgressInterceptor
import com.evvitia.notch.utilities.glideprogress.ProgressListener
import com.evvitia.notch.utilities.imageloader.ImgLoader
import com.evvitia.notch.widget.piiic.PiiicPhotoView
import com.evvitia.notch.widget.roundprogress.RoundProgressDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * initPosition marks the page that gets the enter animation; enterAnimationFunction receives that
 * page's view once its thumbnail is ready.
 */
class ImageViewerAdapter(context: Context,
                         val images: List<Photo>,
                         private val initPosition: Int,
                         private val enterAnimationFunction: (View) -> Unit) : PagerAdapter() {

    /**
     * Set by setPrimaryItem; progress callbacks and load results compare their own position with
     * it so background pages never touch the dialog.
     */
    var currentPosition: Int = 0
    var currentView: PiiicPhotoView? = null
    private var listener: OnImageClickListener? = null

    /**
     * Cleared the first time the initPosition page is instantiated, so the animation does not
     * replay when that page is later destroyed and recreated.
     */
    var firstIn: Boolean = true

    internal val dialog: RoundProgressDialog = RoundProgressDialog(context)
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Holds one view per photo, in the same order as images, so instantiateItem can index it
     * directly by position.
     */
    private val imageViews: ArrayList<View>

    init {
        imageViews = ArrayList()
        val count = images.size

        (0 until count).forEach {
            val photoView = PiiicPhotoView(context)

            // The listener is read at tap time, so one set after construction still applies; with
            // no listener set, taps are ignored.
            photoView.setOnViewTapListener(object : OnViewTapListener {
                override fun onViewTap(view: View, x: Float, y: Float) {
                    listener?.onImageClick()
                }
            })
            imageViews.add(photoView)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the view itself as the page key, so equality with the view is
        // enough.
        return view == `object`
    }

    override fun getCount(): Int {
        return images.size
    }

    fun getItem(position: Int): Photo {
        return images[position]
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = getItem(position)

        val view = imageViews[position]
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Progress is keyed by the original picture URL; view.post runs the dialog update on the
        // UI thread.
        ProgressInterceptor.addListener(photo.originalPic, object : ProgressListener {
            override fun onProgress(progress: Int) {
                view.post {
                    if (position == currentPosition) {
                        showProgressDialog(progress)
                    }
                }
            }
        })
        if (view is PiiicPhotoView) {
            // Example: the viewer opens on page 3, so page 3 animates on its first instantiation
            // only, and every other page never animates.
            val needAnimation = position == initPosition && firstIn
            if (needAnimation) {
                firstIn = false
            }
            displayImageOnPhotoView(view, photo, position, needAnimation)
        }
        container.addView(view)
        return view
    }

    private fun displayImageOnPhotoView(imageView: PiiicPhotoView,
                                        photo: Photo,
                                        position: Int,
                                        needAnimation: Boolean) {


        // Show the cached thumbnail (or a placeholder) first, then load the original picture
        var disposable = ImageManager.tryGetCachedImageFile(imageView.context, photo.previewPic)
                .flatMap({
                    // An empty cache result falls back to the placeholder; otherwise the cached
                    // preview file is decoded at the clipped thumbnail size.
                    if (it.isNull) {
                        Log.i("ImageViewerAdapter", "3: 加载默认占位图")
                        ImageManager.loadPlaceHolderAsDrawable(imageView)
                    } else {
                        Log.i("ImageViewerAdapter", "3: 加载缓存文件缩略图")
                        val size = getThumbPhotoSize(photo)
                        ImageManager.loadThumbFileAsDrawable(imageView, it.get()!!, size[WIDTH], size[HEIGHT])
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    Log.i("ImageViewerAdapter", "5: 播放动画 " + needAnimation)
                    // The animation starts only after the thumbnail drawable is emitted, so the
                    // view animates with content in it.
                    if (needAnimation) {
                        enterAnimationFunction.invoke(imageView)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.i("ImageViewerAdapter", "6: 加载大图")
                    val size = getPhotoSize(photo)
                    // The drawable emitted upstream is passed along with the full-size request;
                    // the success and failure callbacks both drop the progress listener and close
                    // the dialog only for the visible page.
                    ImgLoader.getInstance().loadImg(imageView, photo.originalPic, null, false, it, {
                        ProgressInterceptor.removeListener(photo.originalPic)
                        if (position == currentPosition && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        Log.i("ImageViewerAdapter", "7: 加载大图 - 成功")
                    }, {
                        ProgressInterceptor.removeListener(photo.originalPic)
                        if (position == currentPosition && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }, size[WIDTH], size[HEIGHT])
                }
        // Kept so disposeAllDisposable can cancel thumbnail chains that have not finished.
        compositeDisposable.add(disposable)
    }

    internal fun getPhotoSize(photo: Photo): IntArray {
        return resizePhotoForGlide(photo)
    }

    /**
     * Example: with a screen ratio of 2.0, a 1080x4000 size has ratio 3.7 and is clipped to
     * 1080x2160, while a 1080x1920 size is returned unchanged.
     */
    private fun getThumbPhotoSize(photo: Photo): IntArray {
        val screenHeightToWidthRatio = DeviceInfoManager.getInstance().getScreenRealSizeRatio()

        val size = resizePhotoForGlide(photo)
        val isTooHeightRatio = (size[HEIGHT].toFloat() / size[WIDTH]) > screenHeightToWidthRatio

        return if (isTooHeightRatio) {
            intArrayOf(size[WIDTH], (size[WIDTH] * screenHeightToWidthRatio).toInt())
        } else {
            size
        }
    }

    private fun resizePhotoForGlide(photo: Photo): IntArray {
        // A zero width or height counts as unknown, and the image is then requested at Glide's
        // original size.
        return if (photo.originalPicWidth != 0 && photo.originalPicHeight != 0) {
            val maxSize = resizeToFitMaxTextureSize(photo.originalPicWidth, photo.originalPicHeight)
            resizeToFitScreen(maxSize[WIDTH], maxSize[HEIGHT])
        } else {
            intArrayOf(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
    }

    /**
     * 按照 GPU 能处理的最大纹理缩放
     *
     * @param originalPicWidth
     * @param originalPicHeight
     * @return Array (width, height)
     */
    private fun resizeToFitMaxTextureSize(originalPicWidth: Int, originalPicHeight: Int): IntArray {
        val maxTextureSize = DeviceInfoManager.getInstance().BITMAP_MAX_SIZE.toFloat()
        // Example: with a limit of 4096, an 8000x2000 photo scales by 4096/8000 = 0.512 to
        // 4096x1024; the longer side sets the scale, and each side stays at least 1.
        if (originalPicWidth >= maxTextureSize || originalPicHeight >= maxTextureSize) {
            val scale = Math.min(
                    if (originalPicWidth > originalPicHeight) maxTextureSize / originalPicWidth.toFloat() else maxTextureSize / originalPicHeight,
                    1f)
            return intArrayOf(Math.max((originalPicWidth.toFloat() * scale).toInt(), 1), Math.max((originalPicHeight * scale).toInt(), 1))
        }
        return intArrayOf(originalPicWidth, originalPicHeight)
    }

    /**
     * 尽量按照原图的长宽比和屏幕的长宽比接近的方向缩放，不同时超出
     *
     * @param originalPicWidth
     * @param originalPicHeight
     * @return Array (width, height)
     */
    private fun resizeToFitScreen(originalPicWidth: Int, originalPicHeight: Int): IntArray {
        // TODO Cache screen width & height
        val screenWidth = DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL.toFloat()
        val screenHeight = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL.toFloat()
        // the shorter side already fits the screen
        if (originalPicWidth < originalPicHeight && originalPicWidth < screenWidth ||
                originalPicHeight < originalPicWidth && originalPicHeight < screenHeight) {
            return intArrayOf(originalPicWidth, originalPicHeight)
        }

        val scale = Math.min(
                if (originalPicWidth < originalPicHeight) screenWidth / originalPicWidth.toFloat() else screenHeight / originalPicHeight,
                1f)
        return intArrayOf(Math.max((originalPicWidth.toFloat() * scale).toInt(), 1), Math.max((originalPicHeight * scale).toInt(), 1))
    }

    internal fun showProgressDialog(progress: Int) {
        // A value of 100 or more closes the dialog; lower values open it if needed and update it.
        if (progress < 100) {
            if (!dialog.isShowing) {
                dialog.show()
            }
            dialog.setProgress(progress)
        } else {
            dialog.dismiss()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        currentView = `object` as PiiicPhotoView?
        currentPosition = position

        val photo = getItem(position)
        // When the newly visible page has no registered listener, its load has ended or not
        // started, so a dialog left by the previous page is closed.
        if (ProgressInterceptor.getListener(photo.originalPic) == null) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            // Cancels this view's image request and its progress listener; the view itself stays
            // in imageViews for reuse.
            ImgLoader.getInstance().clear(`object`)
            ProgressInterceptor.removeListener(getItem(position).originalPic)
            container.removeView(`object`)
        }
    }

    fun disposeAllDisposable() {
        // Once disposed, a CompositeDisposable disposes anything added later right away, so
        // thumbnail loads started after this call do not complete.
        compositeDisposable.dispose()
        images.forEach { ProgressInterceptor.removeListener(it.originalPic) }
    }

    fun setOnImageClickListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    interface OnImageClickListener {
        fun onImageClick()
    }

    companion object {
        /**
         * Indices into the two-element width and height arrays returned by the sizing helpers.
         */
        private const val WIDTH = 0
        private const val HEIGHT = 1
    }
}
