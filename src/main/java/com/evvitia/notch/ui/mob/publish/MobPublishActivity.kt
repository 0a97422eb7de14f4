/*
 * Opens the publishing screen for one V3Post. start launches it for a result through the fragment
 * currently in the caller's R.id.container, so that fragment rather than the activity gets the
 * result for requestCode. onCreate reads the post back from KEY_MOB and hosts a MobPublishFragment
 * built from it.
 */
package com.evvitia.notch.ui.mob.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity

import com.evvitia.notch.R
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.ui.BaseActivity

class MobPublishActivity : BaseActivity() {

    companion object {

        const val KEY_MOB = "MOB"

        /**
         * context must be a FragmentActivity whose container already holds the fragment that
         * should receive the result.
         */
        fun start(context: Context, mob: V3Post, requestCode: Int) {
            val fragment = (context as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)
            val intent = Intent(context, MobPublishActivity::class.java)
            intent.putExtra(KEY_MOB, mob)
            fragment.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mob_publish)
        val mob = intent.getParcelableExtra<V3Post>(KEY_MOB)
        // Skipped on recreation so the restored fragment and its state are kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, MobPublishFragment.newInstance(mob))
                    .commitNow()
        }
    }

}
