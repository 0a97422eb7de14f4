/*
 * Error handler for the permission-gated share path: prints the stack trace and toasts a failure.
 */
package com.evvitia.notch.controllers

import io.reactivex.functions.Consumer

object ShareImageWithPermissionErrorConsumer: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        ToastManager.getInstance().showToast("分享失败")
    }
}
