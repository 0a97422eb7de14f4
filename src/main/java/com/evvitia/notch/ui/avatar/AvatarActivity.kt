/*
 * Hosts AvatarFragment in R.id.container; start launches this screen from any Context.
 */
package com.evvitia.notch.ui.avatar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

/**
 * 头像
 */
class AvatarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avatar)
        // On recreation the fragment manager restores the existing fragment, so adding it only
        // when there is no saved state avoids a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AvatarFragment())
                    .commitNow()
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, AvatarActivity::class.java)
            context.startActivity(intent)
        }
    }

}
