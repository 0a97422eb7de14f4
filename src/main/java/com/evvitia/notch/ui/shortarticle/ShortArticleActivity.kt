/*
 * Hosts a single short article screen for a post id passed in the launching intent, handing that
 * id to a fragment that does the actual work.
 */
package com.evvitia.notch.ui.shortarticle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class ShortArticleActivity : BaseActivity() {

    companion object {
        /**
         * The same key is written by start and read in onCreate, so both must change together.
         */
        private const val INTENT_EXTRA_KEY = "POST_ID"
        fun start(context: Context, postId: Int) {
            val intent = Intent(context, ShortArticleActivity::class.java)
            intent.putExtra(INTENT_EXTRA_KEY, postId)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_article)

        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Falls back to 0 when the activity is launched without the extra.
        val postId = intent.getIntExtra(INTENT_EXTRA_KEY, 0)

        // After recreation the fragment manager restores the existing fragment, so one is added
        // only on first creation; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ShortArticleFragment.newInstance(postId))
                    .commitNow()
        }
    }

}
