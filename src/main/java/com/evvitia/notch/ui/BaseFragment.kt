package com.evvitia.notch.ui

import android.arch.lifecycle.Lifecycle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.widget.ResponseLoadingDialog

/**
 * Logs the lifecycle of each fragment and owns at most one loading dialog, like [BaseActivity].
 * Subclasses with their own loading views override [showLoading] and [dismissLoading].
 */
abstract class BaseFragment : Fragment() {
    private var loadingDialog: ResponseLoadingDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.v("LifeCycle: ${javaClass.simpleName}", "onCreate")
    }

    override fun onResume() {
        super.onResume()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onPause")
    }

    override fun onDestroyView() {
        // Dismissed before the view goes, so the dialog does not outlive the screen it covers.
        dismissLoading()
        super.onDestroyView()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.v("LifeCycle: ${javaClass.simpleName}", "onDestroy")
    }

    /**
     * Safe to call from any thread; repeated calls reuse the one dialog.
     */
    open fun showLoading(block: Boolean = false) {
        if (Thread.currentThread() != handler.looper.thread) {
            handler.post { showLoading(block) }
            return
        }
        val context = context ?: return
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            dismissLoading()
            if (loadingDialog == null) {
                loadingDialog = ResponseLoadingDialog(context)
            }
            loadingDialog?.block(block)
            loadingDialog?.show()
        }
    }

    open fun dismissLoading() {
        if (Thread.currentThread() == handler.looper.thread) {
            loadingDialog?.dismiss()
        } else {
            handler.post { dismissLoading() }
        }
    }
}
