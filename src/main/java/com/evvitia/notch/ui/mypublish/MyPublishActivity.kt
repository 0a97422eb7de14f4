/*
 * Hosts the user's published-posts screen: start launches this activity, and onCreate inflates its
 * layout and places a MyPublishFragment into the container.
 */
package com.evvitia.notch.ui.mypublish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class MyPublishActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_publish)
        // Only add the fragment on a fresh start, because after recreation the fragment manager
        // restores the old one and a second would be stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, MyPublishFragment.newInstance())
                .commitNow()
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, MyPublishActivity::class.java))
        }
    }

}
