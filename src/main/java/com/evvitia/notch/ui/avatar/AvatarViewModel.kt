/*
 * Supplies the avatar topic screen with paged pictures from a database-backed repository fixed to
 * the avatar topic type. Each overridden getter hands out one part of a single Listing, so the
 * list, states, hasMore flag and retry/refresh actions all share one source. Clicking a picture
 * opens its detail screen, and clearing the view model disposes the repository.
 */
package com.evvitia.notch.ui.avatar

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.view.View

import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.topic.database.TopicDatabaseRepository
import com.evvitia.notch.ui.avatardetail.AvatarDetailActivity
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel
import com.evvitia.notch.utilities.Constants

class AvatarViewModel : TopicBaseViewModel() {

    val repository: TopicDatabaseRepository =
        TopicDatabaseRepository(AppDatabase.getInstance(), Constants.TopicType.TOPIC_TYPE_AVATAR)

    /**
     * Built once at construction, so every getter returns the same LiveData and lambda instances
     * for the life of the view model.
     */
    val listing: Listing<Picture> = repository.getListing()

    override fun getPagedListLiveData(): LiveData<PagedList<Picture>> = listing.pagedList

    override fun getRefreshState(): LiveData<NetworkState> = listing.refreshState

    override fun getNetWorkState(): LiveData<NetworkState> = listing.networkState

    override fun getHasMore(): LiveData<Boolean> = listing.hasMore

    override fun getRetry(): () -> Unit = listing.retry

    override fun getRefresh(): () -> Unit = listing.refresh

    override fun onPictureClick(view: View, picture: Picture) {
        AvatarDetailActivity.start(view.context, picture)
    }

    override fun onCleared() {
        super.onCleared()
        repository.dispose()
    }
}
