package com.evvitia.notch.utilities

import android.Manifest
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Environment
import android.support.v4.app.FragmentActivity
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.evvitia.notch.R
import com.evvitia.notch.controllers.GrantedPermissionPredicate
import com.evvitia.notch.controllers.PermissionRequestConsumer
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.utilities.imageloader.CropType
import com.evvitia.notch.utilities.imageloader.ImgLoader
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Rx wrappers around ImgLoader's blocking calls. Each one runs on the io scheduler, since Glide's
 * synchronous loads must not run on the main thread.
 */
object ImageManager {

    /**
     * Height over width beyond which a picture counts as a long picture ("piiic").
     */
    private const val PIIIC_RATIO = 3f

    /**
     * The picture's file in Glide's disk cache, downloaded first when it is not cached yet.
     */
    fun getCachedImageFile(context: Context, url: String): Observable<File> =
            Observable.fromCallable { ImgLoader.getInstance().syncDownloadImage(context, url) }
                    .subscribeOn(Schedulers.io())

    /**
     * Never downloads: a cache miss gives an empty Optional instead of an error.
     */
    fun tryGetCachedImageFile(context: Context, url: String): Observable<Optional<File>> =
            Observable.fromCallable {
                try {
                    Optional(ImgLoader.getInstance().tryGetCachedImageFile(context, url))
                } catch (e: Exception) {
                    Optional<File>(null)
                }
            }.subscribeOn(Schedulers.io())

    fun loadPlaceHolderAsDrawable(imageView: ImageView): Observable<Drawable> =
            Observable.fromCallable { ImgLoader.getInstance().syncLoadResImgAsDrawable(imageView, R.drawable.ic_placeholder_post) }
                    .subscribeOn(Schedulers.io())

    /**
     * Decodes a cached file at thumbnail size. A long picture keeps its top, where viewing starts.
     */
    fun loadThumbFileAsDrawable(imageView: ImageView, file: File, width: Int, height: Int): Observable<Drawable> =
            Observable.fromCallable { ImgLoader.getInstance().loadThumbFileAsDrawable(imageView, file, width, height, CropType.TOP) }
                    .subscribeOn(Schedulers.io())

    fun isPiiic(width: Int, height: Int): Boolean = width > 0 && height.toFloat() / width > PIIIC_RATIO

    /**
     * Asks for storage, then copies the picture (from the cache, or downloaded) into the public
     * Pictures folder and has the media scanner add it to the gallery. The bytes are copied as they
     * are, so a GIF stays animated. The outcome is toasted.
     */
    fun saveToGallery(activity: FragmentActivity, url: String) {
        RxPermissions(activity).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(PermissionRequestConsumer(activity))
                .filter(GrantedPermissionPredicate)
                .flatMap { getCachedImageFile(activity, url) }
                .map { file ->
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    dir.mkdirs()
                    val extension = MimeTypeMap.getFileExtensionFromUrl(url).ifEmpty { "jpg" }
                    val target = file.copyTo(File(dir, "${System.currentTimeMillis()}.$extension"))
                    MediaScannerConnection.scanFile(activity, arrayOf(target.path), null, null)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ToastManager.getInstance().showToast("已保存到相册") },
                        { ToastManager.getInstance().showToast("保存失败") })
    }
}
