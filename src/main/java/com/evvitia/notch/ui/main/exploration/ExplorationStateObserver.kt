/*
 * Turns each NetworkState change from the exploration request into loading-indicator calls on the
 * fragment, and retries through a background request when the state is neither running nor
 * successful. A state carrying extra data first flags the fragment for refresh. Retry work runs on
 * an io thread and reports through the success and error consumers on the main thread. All retry
 * subscriptions sit in one CompositeDisposable that is cleared when the fragment's lifecycle
 * reaches ON_DESTROY.
 */
package com.evvitia.notch.ui.main.exploration

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.Observer
import android.arch.lifecycle.OnLifecycleEvent

import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.Status

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class ExplorationStateObserver(private val fragment: ExplorationFragment) : Observer<NetworkState> {

    /**
     * Clearing on ON_DESTROY disposes any retry still in flight, so its consumers are not called
     * on a destroyed fragment.
     */
    private val disposables = CompositeDisposable()

    init {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() = disposables.clear()
        })
    }

    override fun onChanged(networkState: NetworkState?) {

        if (networkState?.extra != null) {
            synchronized(fragment.needRefresh) {

                fragment.needRefresh = true
            }
        }

        when (networkState?.status) {
            Status.RUNNING -> {
                // Elvis binds tighter than the comparison, so a null list counts as 0 items and
                // shows the loader, while existing items stay visible.
                if (fragment.viewModel.explorations.value?.size ?: 0 > 0)
                    fragment.dismissLoading()
                else
                    fragment.showLoading()
            }
            Status.SUCCESS -> fragment.dismissLoading()
            else -> {
                // Reached for FAILED, any other status and a null state.
                disposables.add(Observable.just(Unit)
                    .map(ExplorationRequestMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExplorationSuccessConsumer(fragment), ExplorationErrorConsumer(fragment)))
            }
        }
    }
}
