/*
 * Screen that hosts FollowAuthorsFragment in its container, started through the companion start
 * method.
 */
package com.evvitia.notch.ui.usercenter.followauthors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class FollowAuthorsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_authors)
        // Adding the fragment only on first creation avoids a duplicate after recreation, when the
        // fragment manager restores it; commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    FollowAuthorsFragment.newInstance()
                )
                .commitNow()
        }
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,FollowAuthorsActivity::class.java))
        }
    }
}
