package com.evvitia.notch.ui.homepage.author

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import com.evvitia.notch.R

/**
 * The author page; like TagActivity it lets the header image run under a transparent status bar.
 */
class AuthorActivity : AppCompatActivity() {

    companion object {
        const val KEY_ID = "ID"

        fun start(context: Context, authorId: Int) {
            val intent = Intent(context, AuthorActivity::class.java)
            intent.putExtra(KEY_ID, authorId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Before M the status bar icons cannot turn dark, so the bar keeps a dark tint.
        window.statusBarColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0x66000000 else Color.TRANSPARENT
        // The tag page's layout is the same single container this page needs.
        setContentView(R.layout.activity_tag)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AuthorFragment.newInstance(intent.getIntExtra(KEY_ID, 0)))
                    .commitNow()
        }
    }
}
