/*
 * Splash screen that chooses between showing the boot ad and going straight to the main screen.
 * onCreate reads the stored boot ad on the io thread and, after a one-interval sleep, either
 * starts MainActivity and then AdvertisementActivity, or starts a countdown that opens
 * MainActivity when it finishes. An error while reading the ad also falls back to the countdown.
 * gotoMain forwards a VIEW intent's data string as the url extra and finishes this activity, and
 * back presses are ignored.
 */
package com.evvitia.notch.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.model.BootAd
import com.evvitia.notch.ui.advertisement.AdvertisementActivity
import com.evvitia.notch.ui.main.MainActivity
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.Optional
import com.evvitia.notch.database.AppDatabase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LauncherActivity : BaseActivity() {

    /**
     * shows the launcher for a while when there is no boot ad
     */
    private val timer = LauncherCountDownTimer()

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disposable = Observable.create<Optional<BootAd>> {

            // Optional wraps the DAO result so a missing ad can still be emitted, since RxJava 2
            // does not accept null emissions.
            it.onNext(Optional(AppDatabase.getInstance().bootAdDao().get()))

        }.subscribeOn(Schedulers.io())
                .doOnNext {
                    // Sleeps 1000 ms on the io thread, so with no ad the screen shows for about
                    // 1000 ms here plus the 2000 ms countdown.
                    SystemClock.sleep(ACTIVITY_COUNT_DOWN_INTERVAL)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { optional ->
                            if (!optional.isNull) {
                                // Main is started first and the ad after it, so the ad opens above
                                // main.
                                gotoMain()
                                gotoAd(optional.get())
                            } else {
                                timer.start()
                            }

                        }
                        , { e ->
                            Log.i(LauncherActivity::class.java.simpleName, e.message)
                            timer.start()
                        })


        SharedPreferenceManager.getInstance().isFirstLaunch()

    }

    private fun gotoAd(bootAd: BootAd) {
        val intent = Intent(this, AdvertisementActivity::class.java)
        intent.putExtra("intent_extra_key_boot_ad", bootAd)
        startActivity(intent)

        //覆盖进出场动画
        overridePendingTransition(0, 0)
    }

    private fun gotoMain() {
        var url: String? = null

        if (intent != null) {
            if (Intent.ACTION_VIEW == intent.action) {
                // Only a VIEW intent's data string is passed on; for any other launch url stays
                // null.
                url = intent.dataString
            }
        }

        val intent = Intent(this, MainActivity::class.java)
        // SINGLE_TOP reuses a MainActivity already at the top instead of stacking another one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("url", url)
        startActivity(intent)
        //覆盖进出场动画
        overridePendingTransition(0, 0)

        // Finishing removes the launcher so going back from main does not return to it.
        finish()

        //覆盖进出场动画--进场
        overridePendingTransition(0, 0)

    }

    override fun onDestroy() {
        // The subscription is disposed and the timer cancelled so neither can start main after
        // this activity is gone.
        disposable?.dispose()
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Runs 2000 ms in 1000 ms ticks; onTick does nothing and only onFinish acts.
     */
    inner class LauncherCountDownTimer : CountDownTimer(ACTIVITY_SHOW_MILLIS, ACTIVITY_COUNT_DOWN_INTERVAL) {
        override fun onFinish() {
            gotoMain()
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }

    override fun onBackPressed() {
        //do nothing
    }

    companion object {
        const val ACTIVITY_SHOW_MILLIS = 2000L
        const val ACTIVITY_COUNT_DOWN_INTERVAL = 1000L
    }
}
