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

    abstract val netWorkState: LiveData<NetworkState>

    abstract val refreshState: LiveData<NetworkState>

    abstract val hasMore: LiveData<Boolean>

    abstract val retry: () -> Unit

    abstract val refresh: () -> Unit

    /**
     * Lets callers trigger a refresh as a method; it only runs the `refresh` lambda that each
     * subclass supplies.
     */
    fun refresh() {
        refresh.invoke()
    }

    abstract val pagedListLiveData: LiveData<PagedList<Picture>>

    abstract fun onPictureClick(v: View, picture: Picture)
}
