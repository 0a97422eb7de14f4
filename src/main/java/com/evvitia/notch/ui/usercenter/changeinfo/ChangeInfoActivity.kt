/*
 * Hosts ChangeInfoFragment in R.id.container, and start() opens this screen from any Context.
 */
package com.evvitia.notch.ui.usercenter.changeinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class ChangeInfoActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeInfoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_info)
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment it already holds and replacing it would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ChangeInfoFragment.newInstance())
                    .commitNow()
        }
    }

}
