/*
 * Shows short messages through a single reused Toast that is centered on screen. Its view is a
 * white-text TextView with a toast background, built from the application context given to init.
 * init must run before getInstance. showToast can be called from any thread, because calls made
 * off the main thread are re-posted to the main looper. cancelToast hides the current message.
 */
package com.evvitia.notch.controllers

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.evvitia.notch.R

class ToastManager private constructor(context: Context) {
    private val toastView: TextView = TextView(context).apply {
        // Converts dp to pixels, rounding by adding 0.5 before truncating. On a density-2.0
        // screen, 15 dp gives 30.5, which becomes 30 px, and 8.6 dp gives 17.7, which becomes 17
        // px.
        val paddingX = (15 * context.resources.displayMetrics.density + 0.5f).toInt()
        val paddingY = (8.6 * context.resources.displayMetrics.density + 0.5f).toInt()
        setBackgroundResource(R.drawable.bg_toast)
        setPadding(paddingX, paddingY, paddingX, paddingY)
        setTextColor(Color.WHITE)
        textSize = 15f
    }
    /**
     * A custom view is set instead of using makeText, so new text is written into toastView.
     */
    private val toast: Toast = Toast(context).apply {
        view = toastView
        setGravity(Gravity.CENTER, 0, 0)
        duration = Toast.LENGTH_SHORT
    }
    /**
     * Bound to the main looper, so runnables posted from background threads run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    companion object {

        // Only the application context is passed in by init, not an Activity.
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ToastManager? = null

        fun init(application: Application): ToastManager =
                instance ?: synchronized(this) {
                    instance ?: run {
                        val applicationContext = application.applicationContext
                        ToastManager(applicationContext).apply { instance = this }
                    }
                }

        fun getInstance(): ToastManager = instance ?: throw ManagerNotInitException("ToastManager not initialized yet!")
    }


    fun showToast(string: String) {
        // A call from a worker thread posts itself once. The re-entered call then runs on the main
        // thread and takes the else branch.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            handler.post {
                showToast(string)
            }
            return
        } else {
            // Reuses the one shared view and Toast instead of creating a new Toast per message.
            toastView.text = string
            toast.show()
        }
    }

    fun cancelToast() {
        toast.cancel()
    }

    fun showDebugToast(string: String) {
        // Debug toasts are not shown.
    }
}
