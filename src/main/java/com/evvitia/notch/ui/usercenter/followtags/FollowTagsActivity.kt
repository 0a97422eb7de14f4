/*
 * Hosts FollowTagsFragment inside the activity_follow_tags layout, and start() opens the screen
 * from any Context.
 */
package com.evvitia.notch.ui.usercenter.followtags

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class FollowTagsActivity: BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_follow_tags)
    // The fragment is added only on first creation. After recreation the fragment manager restores
    // it, and replacing it again would drop the restored state.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .replace(R.id.container, FollowTagsFragment.newInstance())
        .commitNow()
    }
  }

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, FollowTagsActivity::class.java)
      context.startActivity(intent)
    }
  }
}
