/*
 * Shows one picture in a detail screen that fades in and out. start passes the picture as a
 * parcelable extra and sets a fade-in transition. onCreate reads the picture back and hosts a
 * GifDetailFragment, and finish applies the fade-out.
 */
package com.evvitia.notch.ui.gifdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.evvitia.notch.R
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.BaseActivity

class GifDetailActivity : BaseActivity() {

    companion object {
        const val KEY_PIC = "PIC"
        fun start(context: Context, pic: Picture) {
            context.startActivity(Intent(context, GifDetailActivity::class.java).apply {
                putExtra(KEY_PIC, pic)
            })
            (context as? Activity)?.overridePendingTransition(android.R.anim.fade_in, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gif_detail)
        // The non-null cast throws if the extra is missing.
        val picture = intent.getParcelableExtra<Parcelable>(KEY_PIC) as Picture
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, GifDetailFragment.newInstance(picture))
                    .commitNow()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }
}
