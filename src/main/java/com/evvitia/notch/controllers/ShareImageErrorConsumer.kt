/*
 * Error handler for image sharing: prints the stack trace and toasts a failure message.
 */
package com.evvitia.notch.controllers

import io.reactivex.functions.Consumer

object ShareImageErrorConsumer: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        ToastManager.getInstance().showToast("分享失败")
    }
}
