/*
 * Shows one mob in a full-screen MobFragment, drawn under a transparent status bar. start packs
 * the mob id under KEY_ID, and onCreate reads it back, defaulting to 0, and hands it to the
 * fragment. Destroying the activity empties the height caches kept on the two option view holder
 * classes, which all instances share.
 */
package com.evvitia.notch.ui.mob

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.ui.mob.viewholder.MobImageViewHolder
import com.evvitia.notch.ui.mob.viewholder.MobTextViewHolder

class MobActivity : BaseActivity() {

    companion object {

        const val KEY_ID = "ID"

        fun start(context: Context, id: Int) {
            val intent = Intent(context, MobActivity::class.java)
            intent.putExtra(KEY_ID, id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the layout extend behind the status bar; OR-ing keeps the visibility flags that
        // were already set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = 0x66000000
        } else {
            window.statusBarColor = Color.TRANSPARENT
        }


        setContentView(R.layout.activity_mob)
        val id = intent.getIntExtra(KEY_ID, 0)
        // A restored activity already gets its fragment back from the fragment manager, so the
        // fragment is added only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, MobFragment.newInstance(id))
                    .commitNow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MobTextViewHolder.savedHeights.clear()
        MobImageViewHolder.savedHeights.clear()
    }

}
