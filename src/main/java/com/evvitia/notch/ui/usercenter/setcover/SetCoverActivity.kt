/*
 * Hosts the screen for setting the user's cover picture. start launches it with a plain Intent,
 * and onCreate inflates the layout and places a SetCoverFragment in the container.
 */
package com.evvitia.notch.ui.usercenter.setcover

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

/**
 * @Title: 设置个人头图Activity
 * @Package com.evvitia.notch.ui.usercenter.setcover
 * @Description: 用户设置个人头图
 */
class SetCoverActivity : BaseActivity() {
	
	companion object {
		
		fun start(context: Context) {
			val intent = Intent(context, SetCoverActivity::class.java)
			context.startActivity(intent)
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_set_cover)
		// The fragment is added only on first creation, because after recreation the fragment
		// manager restores the existing fragment. commitNow applies the change before onCreate
		// returns.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
					.replace(R.id.container, SetCoverFragment.newInstance())
					.commitNow()
		}
	}
}
