/*
 * Backs the wallpaper list with a database-backed topic repository. One Listing is built when the
 * ViewModel is constructed. Every getter returns that Listing's LiveData or callbacks, so all
 * observers share one paged list and one set of states. A picture click reports an analytics event
 * and opens the detail screen at the picture's position. onCleared disposes the repository.
 */
package com.evvitia.notch.ui.wallpaper

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.view.View
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.topic.database.TopicDatabaseRepository
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailActivity
import com.evvitia.notch.utilities.Constants

class WallpaperViewModel : TopicBaseViewModel() {

    private val repository = TopicDatabaseRepository(AppDatabase.getInstance(), Constants.TopicType.TOPIC_TYPE_WALLPAPER)

    /**
     * getListing runs once, when this property is initialized, and its result is reused.
     */
    private val repoResult: Listing<Picture> = repository.getListing()

    override fun getPagedListLiveData(): LiveData<PagedList<Picture>> {
        return repoResult.pagedList
    }

    override fun getRefreshState(): LiveData<NetworkState> {
        return repoResult.refreshState
    }

    override fun getNetWorkState(): LiveData<NetworkState> {
        return repoResult.networkState
    }

    override fun getHasMore(): LiveData<Boolean> {
        return repoResult.hasMore
    }

    override fun getRetry(): () -> Unit {
        return repoResult.retry
    }

    override fun getRefresh(): () -> Unit {
        return repoResult.refresh
    }

    override fun onPictureClick(view: View, picture: Picture) {
        AnalyticsManager.instance.reportEvent("QN_Wallpaper_Click", picture.id.toString())
        // The detail screen gets the picture's index in the loaded list. If no list is loaded yet,
        // the index is 0; a picture not in the list yields indexOf's -1.
        WallpaperDetailActivity.start(view.context, getPagedListLiveData().value?.indexOf(picture) ?: 0)
    }

    override fun onCleared() {
        super.onCleared()

        // Disposed only when the owning scope is finally destroyed, not on configuration changes.
        repository.dispose()
    }
}
