/*
 * Main screen of the app: it sets up an edge-to-edge window with a status bar color chosen by API
 * level, hosts MainFragment, and counts launches to decide on the rate prompt. At start it routes
 * either a "url" extra or a push saved in the database through ActivityManager, and onNewIntent
 * does the same for later links. Back needs two presses within two seconds to exit. Activity
 * results go to SocialLoginManager before a picked gallery image opens in the wallpaper detail
 * screen.
 */
package com.evvitia.notch.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.evvitia.notch.R
import com.evvitia.notch.controllers.ActivityManager
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.SocialLoginManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PushObject
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailActivity
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.DirectoryUtils
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.widget.MarketRateDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainActivity : BaseActivity() {

    var lastBackTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The layout flags let content draw under the status bar; drawing bar backgrounds and
        // clearing translucency let the statusBarColor set below take effect.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            window.statusBarColor = 0x66000000
        else
            window.statusBarColor = Color.TRANSPARENT

        // On recreation the fragment manager restores MainFragment itself, so the fragment is
        // added and the launch counted only on a first creation, not on rotation. commitNow
        // attaches the fragment before any routing below.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, MainFragment.newInstance())
                .commitNow()
            // Each launch is recorded; past the 15 at which counting stops, the rate prompt shows
            // until the user has gone to the store (which stores Int.MAX_VALUE).
            SharedPreferenceManager.getInstance().saveLaunched()
            if (SharedPreferenceManager.getInstance().getLaunchCount() in 16 until Int.MAX_VALUE)
                MarketRateDialog(this).show()
        }

        val url = intent.getStringExtra("url")
        // Without a url, the push JSON is read off the main thread; if none is stored, the !!
        // throws, the empty error handler swallows it and nothing is routed.
        if (url != null) {
            Log.d(MainActivity::class.java.simpleName, url)
            ActivityManager.getInstance().route(this, url)
        } else {
            // Route a pending push stored in the database, if any
            Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { AppDatabase.getInstance().stringEntityDao().pushJson }
                .map { PushObject.obtain(it!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ActivityManager.getInstance().route(this, it) }, {})
        }
    }

    // A link handed to the running main screen (singleTask) is routed as on a fresh start.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getStringExtra("url")?.let { ActivityManager.getInstance().route(this, it) }
    }

    override fun onBackPressed() {
        // lastBackTime starts at 0, so the first press always shows the hint; a second press 1500
        // ms later exits, while one 2500 ms later shows the hint again.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            ToastManager.getInstance().showToast("再按一次退出程序")
            lastBackTime = System.currentTimeMillis()
        } else {
            ToastManager.getInstance().cancelToast()
            super.onBackPressed()
            ActivityManager.getInstance().exit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the social login handler first, whatever the request code.
        SocialLoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data)

        if (requestCode == Constants.REQUEST_CODE_GALLERY) {
            if (resultCode == Activity.RESULT_OK)
                if (data?.data != null)
                    try {
                        // Exceptions from resolving the URI or starting the detail screen are
                        // logged, and nothing is opened.
                        WallpaperDetailActivity.start(this, DirectoryUtils.getPathFromUri(this, data.data!!))
                    } catch (e: Exception) {
                        Log.d(MainActivity::class.java.simpleName, "Failed to open picked image", e)
                    }
        }
    }
}
