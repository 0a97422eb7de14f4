/*
 * Opens a single video post: start puts the post id and an optional already-loaded V3Post into the
 * Intent, and onCreate forwards both to a VideoFragment in R.id.container.
 */
package com.evvitia.notch.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.ui.BaseActivity

class VideoActivity : BaseActivity() {

    private lateinit var fragment: VideoFragment

    companion object {

        private const val INTENT_EXTRA_KEY = "POST_ID"
        private const val INTENT_EXTRA_KEY_POST = "INTENT_EXTRA_KEY_POST"

        fun start(context: Context, postId: Int, post: V3Post? = null) {
            context.startActivity(Intent(context, VideoActivity::class.java).apply {
                putExtra(INTENT_EXTRA_KEY, postId)
                putExtra(INTENT_EXTRA_KEY_POST, post)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)
        // A missing id reads as 0.
        val photoId = intent.getIntExtra(INTENT_EXTRA_KEY, 0)
        val post: V3Post? = intent.getParcelableExtra(INTENT_EXTRA_KEY_POST)
        if (savedInstanceState == null) {
            fragment = VideoFragment.newInstance(photoId, post)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        } else {
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up rather than created, which keeps the lateinit field set in both branches.
            fragment = supportFragmentManager.findFragmentById(R.id.container) as VideoFragment
        }
    }

}
