/*
 * Opens a page for one tag. start() puts the tag id into the launching intent. onCreate lets
 * content draw under a see-through status bar and then, only on first creation, places a
 * TagFragment built from that id into the container.
 */
package com.evvitia.notch.ui.homepage.tag

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import com.evvitia.notch.R

class TagActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra name that start() writes and onCreate reads; TagFragment uses its own
         * private key with the same text for its arguments bundle.
         */
        const val KEY_ID = "ID"

        fun start(context: Context, id: Int) {
            val intent = Intent(context, TagActivity::class.java)
            intent.putExtra(KEY_ID, id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the layout flags to the existing bits with "or", so content extends under the
        // status bar with stable insets and earlier visibility flags are kept.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Drawing the bar background is required for statusBarColor below to take effect, and the
        // translucent flag is cleared so it does not override that color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Semi-transparent black status bar where light status bar icons are unavailable
            window.statusBarColor = 0x66000000
        } else {
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_tag)
        // After recreation the fragment manager restores the existing TagFragment, so replacing it
        // again would throw away its restored state.
        if (savedInstanceState == null) {
            // A missing extra gives 0, which is passed on unchanged as the tag id.
            val id = intent.getIntExtra(KEY_ID, 0)

            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, TagFragment.newInstance(id))
                    .commitNow()
        }
    }
}
