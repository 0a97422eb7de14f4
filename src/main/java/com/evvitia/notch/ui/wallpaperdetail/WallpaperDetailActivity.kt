/*
 * Hosts one WallpaperDetailFragment in a full-screen layout and chooses how it is built from the
 * launching intent. The companion start helpers write the extras: a path list, a Photo list, or
 * just a position. onCreate reads them and creates the fragment only when none is already
 * registered under its class-name tag, so a recreated activity keeps the restored fragment. When
 * launched through the single-top helper while already on top, onNewIntent passes the new path
 * list to the existing fragment instead of starting another activity.
 */
package com.evvitia.notch.ui.wallpaperdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.model.Photo
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.utilities.Log

class WallpaperDetailActivity : BaseActivity() {
    companion object {
        const val LOG_TAG = "WallpaperDetailActivity"

        /**
         * Only a position is sent, so onCreate falls back to the position-only fragment.
         */
        fun start(context: Context, position: Int) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            intent.putExtra("picture_position", position)
            context.startActivity(intent)
        }

        /**
         * A single path is wrapped in a one-item list opened at position 0.
         */
        fun start(context: Context, path: String) {
            start(context, arrayListOf(path), 0)
        }

        fun start(context: Context, pathList: ArrayList<String>, position: Int) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            intent.putStringArrayListExtra("picture_path_list", pathList)
            intent.putExtra("picture_position", position)
            context.startActivity(intent)
        }

        /**
         * FLAG_ACTIVITY_SINGLE_TOP sends the intent to onNewIntent when this activity is already
         * at the top of the task.
         */
        fun startSingleTop(context: Context, path: String) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            intent.putStringArrayListExtra("picture_path_list", arrayListOf(path))
            intent.putExtra("picture_position", 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }

        fun startWithPhotoArrayList(context: Context, wallpaperList: ArrayList<Photo>, position: Int) {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            intent.putParcelableArrayListExtra("wallpaper_array_list", wallpaperList)
            intent.putExtra("picture_position", position)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These layout flags let content draw behind the status and navigation bars with stable
        // insets; the bars themselves stay visible.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)


        setContentView(R.layout.activity_wallpaper_detail)
        // A missing position defaults to the first item.
        val position = intent.getIntExtra("picture_position", 0)
        val pathList = intent.getStringArrayListExtra("picture_path_list")
        val wallpaperList: ArrayList<Photo>? = intent.getParcelableArrayListExtra("wallpaper_array_list")
        var fragment = supportFragmentManager.findFragmentByTag(WallpaperDetailFragment::class.java.canonicalName)

        if (fragment == null) {
            // A path list wins if both lists are present; with neither, the position-only instance
            // is used.
            if (!pathList.isNullOrEmpty()) {
                fragment = WallpaperDetailFragment.newInstance(pathList, position)
            } else if (!wallpaperList.isNullOrEmpty()) {
                fragment = WallpaperDetailFragment.newWallpaperListInstance(wallpaperList, position)
            } else {
                fragment = WallpaperDetailFragment.newInstance(position)
            }
            // The tag is the same lookup key used above and in onNewIntent.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, WallpaperDetailFragment::class.java.canonicalName).commit()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(LOG_TAG, "onNewIntent: $intent")
        val fragment = supportFragmentManager.findFragmentByTag(WallpaperDetailFragment::class.java.canonicalName)
        // Only the path list is forwarded; a new position or Photo list in the intent is ignored.
        intent ?: return
        val newPathList = intent.getStringArrayListExtra("picture_path_list")
        if (newPathList != null) {
            if (fragment != null && fragment is WallpaperDetailFragment) {
                fragment.onNewPicturePathList(newPathList)
            }
        }
    }
}
