/*
 * Hosts the wallpaper list screen and turns a gallery pick into a detail screen. onCreate inflates
 * the layout and places WallpaperFragment in the container. onActivityResult waits for the gallery
 * request code with RESULT_OK, converts the picked image URI to a path and opens
 * WallpaperDetailActivity with it.
 */
package com.evvitia.notch.ui.wallpaper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailActivity
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.DirectoryUtils

class WallpaperActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WallpaperActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper)
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw that state away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, WallpaperFragment())
                    .commitNow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 666 is the request code used when picking a photo from the gallery
        if (requestCode == Constants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {

            // A result without a URI does nothing.
            data?.data?.apply {
                try {
                    WallpaperDetailActivity.start(this@WallpaperActivity, DirectoryUtils.getPathFromUri(this@WallpaperActivity, this))
                } catch (e: Exception) {
                    // an unresolvable picked image is ignored
                }
            }
        }
    }
}
