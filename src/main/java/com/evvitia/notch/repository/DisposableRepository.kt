/*
 * Collects Rx subscriptions in one CompositeDisposable, so a single dispose() call cancels every
 * subscription added so far.
 */
package com.evvitia.notch.repository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableRepository {
    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
