package com.evvitia.notch.ui.main.exploration

import android.view.View

import com.evvitia.notch.controllers.ToastManager

import io.reactivex.functions.Consumer

/**
 * The retry failed as well: an empty list shows the error view, whose click refreshes again;
 * stored rows stay visible with a toast.
 */
internal class ExplorationErrorConsumer(private val fragment: ExplorationFragment) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
        if (fragment.view == null) return
        fragment.dismissLoading()
        if (fragment.viewModel.explorations.value.isNullOrEmpty()) {
            fragment.binding.errorView.visibility = View.VISIBLE
        } else {
            ToastManager.getInstance().showToast("似乎断开与互联网的连接")
        }
    }
}
