/*
 * Base for the app's activities: it logs each lifecycle callback, registers the activity with
 * ActivityManager on create and unregisters it on destroy, and owns one loading dialog.
 * showLoading and dismissLoading may be called from any thread; off the main thread they repost
 * themselves through a main-looper Handler, so the dialog is only touched on the main thread.
 */
package com.evvitia.notch.ui

import android.arch.lifecycle.Lifecycle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import com.evvitia.notch.controllers.ActivityManager
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.widget.ResponseLoadingDialog

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Created by the first showLoading and reused afterwards; it is null until then, so
     * dismissLoading does nothing before any show.
     */
    private var loadingDialog: ResponseLoadingDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.v("LifeCycle: ${javaClass.simpleName}", "onCreate")

        ActivityManager.getInstance().addActivity(this)
    }

    override fun onStart() {
        super.onStart()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onStop")
    }

    override fun onDestroy() {
        ActivityManager.getInstance().removeActivity(this)
        // Dismissed before super.onDestroy so the dialog is not left showing on a destroyed
        // activity.
        dismissLoading()
        super.onDestroy()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onDestroy")
    }

    override fun onRestart() {
        super.onRestart()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onRestart")
    }

    fun showLoading(block: Boolean = false) {
        // A call, including a reposted one, is dropped once the lifecycle has fallen below
        // CREATED, as it does after onDestroy.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (Thread.currentThread() == handler.looper.thread) {
                // Any dialog already showing is dismissed first, so repeated calls reshow the same
                // dialog with the new block setting.
                dismissLoading()

                if (loadingDialog == null) {
                    loadingDialog = ResponseLoadingDialog(this)
                }

                loadingDialog?.block(block)
                loadingDialog?.show()
            } else {
                handler.post { showLoading(block) }
            }
        }
    }

    fun dismissLoading() {
        if (Thread.currentThread() == handler.looper.thread) {
            loadingDialog?.dismiss()
        } else {
            handler.post { dismissLoading() }
        }
    }
}
