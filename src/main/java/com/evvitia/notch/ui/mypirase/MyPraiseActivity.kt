/*
 * Hosts one MyPraiseFragment: start launches this activity from any Context, and onCreate puts a
 * new fragment into the container.
 */
package com.evvitia.notch.ui.mypirase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class MyPraiseActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyPraiseActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_praise)
        // This is skipped when state is restored, because the fragment manager brings the old
        // fragment back itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, MyPraiseFragment.newInstance())
                .commitNow()
        }
    }
}
