/*
 * Opens the personal center screen. start() launches it from any context, and onCreate places a
 * UserCenterFragment into the container. Every activity result is handed to SocialLoginManager
 * after the normal dispatch.
 */
package com.evvitia.notch.ui.usercenter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvitia.notch.R
import com.evvitia.notch.controllers.SocialLoginManager
import com.evvitia.notch.ui.BaseActivity

/**
 * 我的-个人中心
 */
class UserCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center)
        // Adds the fragment only on first creation. After recreation, the fragment manager
        // restores the existing one, and replacing it again would rebuild it. commitNow runs the
        // transaction at once rather than later.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, UserCenterFragment.newInstance())
                .commitNow()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UserCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result, whatever its request code, to SocialLoginManager, so that manager
        // must ignore codes it does not own.
        SocialLoginManager.getInstance().onActivityResult(this,requestCode,resultCode,data)
    }
}
