package com.evvitia.notch.ui.userlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.controllers.SocialLoginManager
import com.evvitia.notch.ui.BaseActivity

/**
 * Sign-in by phone and verification code or by a social account; hosts UserLoginFragment.
 */
class UserLoginActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserLoginActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same bare container layout as the bind-phone screen of this sign-in flow.
        setContentView(R.layout.activity_bind_phone)
        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, UserLoginFragment.newInstance())
                .commitNow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super hands the country picker's result on to the fragment.
        super.onActivityResult(requestCode, resultCode, data)
        // Social sign-in started here gets its authorization result only through this call.
        SocialLoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }
}
