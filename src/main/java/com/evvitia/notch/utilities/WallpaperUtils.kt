package com.evvitia.notch.utilities

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.provider.MediaStore
import android.view.View
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Turns what a view shows (the wallpaper with its notch overlay) into a wallpaper or a gallery
 * picture. The view is drawn into a bitmap on the subscribing (main) thread; setting or saving it
 * then runs on the io scheduler.
 */
object WallpaperUtils {

    fun setHomeScreen(view: View): Observable<Unit> = setWallpaper(view, WallpaperManager.FLAG_SYSTEM)

    fun setLockScreen(view: View): Observable<Unit> = setWallpaper(view, WallpaperManager.FLAG_LOCK)

    fun setBothScreen(view: View): Observable<Unit> =
            setWallpaper(view, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

    /**
     * Emits the gallery URI of the saved picture.
     */
    fun save2Gallery(view: View): Observable<String> =
            capture(view).map {
                MediaStore.Images.Media.insertImage(view.context.contentResolver, it,
                        "wallpaper_${System.currentTimeMillis()}", null)
                        ?: throw IOException("MediaStore refused the picture")
            }

    private fun setWallpaper(view: View, which: Int): Observable<Unit> =
            capture(view).map {
                val manager = WallpaperManager.getInstance(view.context)
                // Home and lock screen can be set apart only from API 24; before that the one
                // wallpaper is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.setBitmap(it, null, true, which)
                } else {
                    manager.setBitmap(it)
                }
                Unit
            }

    private fun capture(view: View): Observable<Bitmap> =
            Observable.fromCallable {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                bitmap
            }.observeOn(Schedulers.io())
}
