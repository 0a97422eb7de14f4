/*
 * Hosts one PostWallpaperFragment for the post id carried in the launching intent; start builds
 * that intent and onCreate reads it back under the same key.
 */
package com.evvitia.notch.ui.postwallpaper

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class PostWallpaperActivity : BaseActivity() {

    companion object {

        private const val INTENT_EXTRA_KEY = "POST_ID"

        fun start(context: Context, postId: Int) {
            val intent = Intent(context, PostWallpaperActivity::class.java)
            intent.putExtra(INTENT_EXTRA_KEY, postId)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_wallpaper)
        // A missing extra gives post id 0, which is passed on unchanged.
        val postId = intent.getIntExtra(INTENT_EXTRA_KEY, 0)
        // Only the first creation adds the fragment; after recreation the fragment manager
        // restores the existing one. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    PostWallpaperFragment.newInstance(postId)
                )
                .commitNow()
        }


    }
}
