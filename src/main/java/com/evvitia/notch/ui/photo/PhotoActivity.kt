/*
 * Hosts a single PhotoFragment for one post: start() puts the post id into the intent, and
 * onCreate() reads it back and installs the fragment.
 */
package com.evvitia.notch.ui.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class PhotoActivity : BaseActivity() {

    companion object {
        private const val INTENT_EXTRA_KEY = "POST_ID"

        fun start(context: Context, postId: Int) {
            val i = Intent(context, PhotoActivity::class.java)
            i.putExtra(INTENT_EXTRA_KEY, postId)
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)

        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // A missing extra gives 0, and that value is passed to the fragment unchanged.
        val postId = intent.getIntExtra(INTENT_EXTRA_KEY, 0)
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, PhotoFragment.newInstance(postId))
                    .commitNow()
        }
    }
}
