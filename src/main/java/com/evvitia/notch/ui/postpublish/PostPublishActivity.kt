/*
 * Hosts the post-publishing screen. Callers launch it through start, so its result returns to the
 * given fragment's onActivityResult under requestCode. onCreate inflates the layout and puts a
 * PostPublishFragment into its container.
 */
package com.evvitia.notch.ui.postpublish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment

import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

/**
 * Intent 跳转到字贴发送界面
 */
class PostPublishActivity : BaseActivity() {

    companion object {
        fun start(fragment: Fragment, context: Context, requestCode: Int) {
            fragment.startActivityForResult(Intent(context, PostPublishActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_publish)
        // On recreation this is skipped, because the fragment manager restores the fragment that
        // is already there.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, PostPublishFragment.newInstance())
                    .commitNow()
        }
    }

}
