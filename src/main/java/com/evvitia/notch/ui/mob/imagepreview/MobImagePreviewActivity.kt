/*
 * Opens a full-screen preview for one image. start puts the Uri into the launch intent under
 * KEY_IMAGE, and onCreate reads it back and places a MobImagePreviewFragment built from it in
 * R.id.container.
 */
package com.evvitia.notch.ui.mob.imagepreview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity

import com.evvitia.notch.R

class MobImagePreviewActivity : AppCompatActivity() {

    companion object {

        const val KEY_IMAGE = "IMAGE"

        fun start(context: Context, uri: Uri) {
            val intent = Intent(context, MobImagePreviewActivity::class.java)
            intent.putExtra(KEY_IMAGE, uri)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mob_image_preview)
        val image = intent.getParcelableExtra<Parcelable>(KEY_IMAGE) as Uri
        // Runs only on first creation. After recreation the fragment manager has already restored
        // the fragment, and replacing it would throw away that restored fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, MobImagePreviewFragment.newInstance(image))
                    .commitNow()
        }
    }

}
