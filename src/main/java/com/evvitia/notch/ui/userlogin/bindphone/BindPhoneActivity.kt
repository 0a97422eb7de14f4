/*
 * Shows BindPhoneFragment inside R.id.container; start() launches this screen from any Context.
 */
package com.evvitia.notch.ui.userlogin.bindphone

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class BindPhoneActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BindPhoneActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        // Recreation restores the existing fragment, so it is added only once; commitNow applies
        // it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, BindPhoneFragment.newInstance())
                    .commitNow()
        }
    }

}
