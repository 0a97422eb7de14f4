/*
 * Defines what a topic page view model must supply: network, refresh and has-more state and a
 * paged Picture list as LiveData, plus retry and refresh actions and a picture click handler.
 */
package com.evvitia.notch.ui.topicbase

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import android.view.View

import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.NetworkState

/**
 * 话题基础页面viewModel
 */
abstract class TopicBaseViewModel : ViewModel() {

    abstract fun getNetWorkState(): LiveData<NetworkState>

    abstract fun getRefreshState(): LiveData<NetworkState>

    abstract fun getHasMore(): LiveData<Boolean>

    abstract fun getRetry(): () -> Unit

    abstract fun getRefresh(): () -> Unit

    /**
     * Fetches the action from getRefresh on every call, so whichever lambda the subclass returns
     * at that moment is the one that runs.
     */
    fun refresh() {
        getRefresh().invoke()
    }

    abstract fun getPagedListLiveData(): LiveData<PagedList<Picture>>

    abstract fun onPictureClick(v: View, picture: Picture)
}
