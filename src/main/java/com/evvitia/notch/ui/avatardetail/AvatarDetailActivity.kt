/*
 * Shows one Picture, passed in as a parcelable intent extra, full screen through
 * AvatarDetailFragment. Callers go through start, which stores the picture under KEY_PIC and fades
 * the screen in; finish fades it out. The fragment is attached only on first creation, because
 * after recreation the fragment manager restores it itself.
 */
package com.evvitia.notch.ui.avatardetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.evvitia.notch.R
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.BaseActivity

class AvatarDetailActivity : BaseActivity() {

    private lateinit var fragment: AvatarDetailFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avatar_detail)

        // The cast throws if the extra is missing or is not a Picture, so launch this activity
        // only through start.
        val picture = intent.getParcelableExtra<Parcelable>(KEY_PIC) as Picture
        fragment = AvatarDetailFragment.newInstance(picture)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    companion object {
        const val KEY_PIC = "PIC"

        fun start(context: Context, picture: Picture) {
            val intent = Intent(context, AvatarDetailActivity::class.java)
            intent.putExtra(KEY_PIC, picture)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(android.R.anim.fade_in, 0)
            }
        }
    }
}
