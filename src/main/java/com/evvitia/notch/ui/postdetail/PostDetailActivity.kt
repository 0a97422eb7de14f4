/*
 * Opens the screen that shows one post. start() puts the post id into the intent, and onCreate
 * reads it back, defaulting to 0 when the extra is absent. It then hosts PostDetailFragment in the
 * container.
 */
package com.evvitia.notch.ui.postdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class PostDetailActivity : BaseActivity() {

    companion object {
        private const val INTENT_EXTRA_KEY: String = "POST_ID"

        fun start(context: Context, postId: Int) {
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtra(INTENT_EXTRA_KEY, postId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_detail)

        val postId: Int = intent.getIntExtra(INTENT_EXTRA_KEY, 0)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so no duplicate is stacked. commitNow applies the change
        // synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PostDetailFragment.newInstance(postId))
                .commitNow()
        }
    }

}
