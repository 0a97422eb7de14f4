/*
 * Hosts the screen for editing the user's personal description. start launches it, and onCreate
 * inflates the layout and places a SetDescriptionFragment in the container.
 */
package com.evvitia.notch.ui.usercenter.setdescription

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

/**
 * @Title: 设置个人描述Activity
 * @Package com.evvitia.notch.ui.usercenter.setdescription
 * @Description: 用户设置个人简介
 */
class SetDescriptionActivity : BaseActivity() {
	
	companion object {
		
		fun start(context: Context) {
			val intent = Intent(context, SetDescriptionActivity::class.java)
			context.startActivity(intent)
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_set_description)
		// The fragment is added only when there is no saved state, so the fragment restored after
		// recreation is kept. commitNow runs the change immediately.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
					.replace(R.id.container, SetDescriptionFragment.newInstance())
					.commitNow()
		}
	}
}
