/*
 * Reacts to each NetworkState delivered to the wallpaper fragment by setting its loading and error
 * views and flagging the fragment for refresh. A JUST_REFRESHED state first sets needRefresh on
 * the fragment, and the state's status then decides which views show. On failure it runs
 * WallpaperRetryOnSubscribe on an IO thread and delivers the result on the main thread to handlers
 * that receive this observer.
 */
package com.evvitia.notch.ui.main.wallpaper

import android.arch.lifecycle.Observer
import android.view.View
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WallpaperStateObserver(private val fragment: WallpaperFragment): Observer<NetworkState> {
    override fun onChanged(state: NetworkState?) {
        if (state == NetworkState.JUST_REFRESHED) {
            synchronized(fragment.needRefresh) {
                fragment.needRefresh = true
            }
        }

        // A null state, or a status with no branch here, leaves both views as they were.
        when (state?.status) {
            Status.RUNNING -> {
                // Only show the loading indicator while the list is still empty
                if ((fragment.binding.viewModel?.adapter?.itemCount ?: 0) > 0) {
                    fragment.binding.loadingView.visibility = View.GONE
                    fragment.binding.errorView.visibility = View.GONE
                } else {
                    fragment.binding.loadingView.visibility = View.VISIBLE
                    fragment.binding.errorView.visibility = View.GONE
                }
            }
            Status.SUCCESS -> {
                fragment.binding.loadingView.visibility = View.GONE
                fragment.binding.errorView.visibility = View.GONE
            }
            Status.FAILED -> {
                // Both handlers get this observer as an argument.
                Observable.create(WallpaperRetryOnSubscribe)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WallpaperRetryOnNext(this), WallpaperRetryOnError(this))
            }
        }
    }
}
