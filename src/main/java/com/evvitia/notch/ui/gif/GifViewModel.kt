/*
 * Supplies the GIF topic list from a database-backed repository. The listing is built once at
 * construction, and each getter exposes one of its live streams or callbacks. A picture click
 * opens the detail screen, and onCleared disposes the repository.
 */
package com.evvitia.notch.ui.gif

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.view.View
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.topic.database.TopicDatabaseRepository
import com.evvitia.notch.ui.gifdetail.GifDetailActivity
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel
import com.evvitia.notch.utilities.Constants

class GifViewModel : TopicBaseViewModel() {

    private val repository = TopicDatabaseRepository(AppDatabase.getInstance(), Constants.TopicType.TOPIC_TYPE_GIF)

    /**
     * Built eagerly so every getter returns the same LiveData objects for the view model's whole
     * life.
     */
    private val result = repository.getListing()

    override fun onPictureClick(view: View, picture: Picture) {
        GifDetailActivity.start(view.context, picture)
    }

    override fun getPagedListLiveData(): LiveData<PagedList<Picture>> = result.pagedList

    override fun getNetWorkState(): LiveData<NetworkState> = result.networkState

    override fun getRefreshState(): LiveData<NetworkState> = result.refreshState

    override fun getHasMore(): LiveData<Boolean> = result.hasMore

    override fun getRefresh(): () -> Unit = result.refresh

    override fun getRetry(): () -> Unit = result.retry

    override fun onCleared() {
        super.onCleared()
        // Releases the repository once the view model is discarded for good.
        repository.dispose()
    }

}
