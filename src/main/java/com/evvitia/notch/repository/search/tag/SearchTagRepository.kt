/*
 * Builds a paged, searchable list of tags and lets the user follow or unfollow one of them.
 * getListing connects a LivePagedListBuilder to the shared SearchTagDataSourceFactory. It then
 * maps the factory's current data source into hasMore, refresh-state and load-more-state streams.
 * search and followTag act on that same factory, and a successful follow change calls updateData
 * so the list can reflect it.
 */
package com.evvitia.notch.repository.search.tag

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.content.Context

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.Tag
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchTagRepository : IListingRepository<Tag>() {

    private val dataSourceFactory = SearchTagDataSourceFactory()


    override fun getListing(): Listing<Tag> {
        // Six items per page; with placeholders off, the list holds only loaded items and grows as
        // each page arrives.
        val pageSize = 6
        // Get the paged list
        val pagedList = LivePagedListBuilder(dataSourceFactory, PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setEnablePlaceholders(false)
            .build())
            .build()

        // Whether more pages can be loaded
        val hasMore = Transformations.switchMap(dataSourceFactory.sourceLiveData) {
            // switchMap re-subscribes whenever the factory publishes a new data source, so
            // observers follow the current source instead of a replaced one.
            it.hasMore
        }

        // Same updateData call that followTag makes after a successful follow change.
        val refresh = {
            dataSourceFactory.updateData()
        }

        // Get the network state
        val refreshState = Transformations.switchMap(dataSourceFactory.sourceLiveData) {
            it.refreshState
        }

        val loadMoreState = Transformations.switchMap(dataSourceFactory.sourceLiveData) {
            it.loadMoreState
        }

        // Retry the failed load
        val retry: () -> Unit = {
            val dataSource = dataSourceFactory.sourceLiveData.value
            dataSource?.retry()
        }

        // The retry lambda reads sourceLiveData.value when invoked, so it targets whichever data
        // source is current then and does nothing while none exists.
        return Listing<Tag>(
            pagedList,
            hasMore,
            loadMoreState,
            refreshState,
            refresh,
            retry
        )
    }

    /**
     * Hands the keywords, which may be null, to the same factory that backs getListing.
     */
    fun search(keywords: String?) {
        dataSourceFactory.search(keywords)
    }

    // 关注状态改变
    fun followTag(context: Context, tagId: Int) {
        // Returns without sending any request when needToLogin reports that the user must log in
        // first.
        if (UserManager.getInstance().needToLogin(context)) return

        // Nothing happens if the factory has no entry for tagId or that entry's tag is null.
        dataSourceFactory.getTag(tagId)?.tag?.let { tag ->
            // 要改变的关注值
            val followStatus = !tag.followStatus
            // 改变后的关注人数
            val followerCount = if (followStatus) tag.followerCount + 1 else tag.followerCount - 1

            // Example: a followed tag with 10 followers sends followStatus false, and on success
            // it shows as unfollowed with 9. The count is computed before the request, from the
            // value at tap time.
            QNotchApi.getInstance()
                .subscribes(tag.id, Constants.SubscribeType.TAG.value, followStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeInRepository(this@SearchTagRepository, {
                    // The tag is changed only after the server call succeeds, on the main thread.
                    // On failure it stays unchanged, and a toast appears only if the error carries
                    // a message.
                    tag.followStatus = followStatus
                    tag.followerCount = followerCount
                    dataSourceFactory.updateData()
                }, { error ->
                    error.message?.let { ToastManager.getInstance().showToast(it) }
                    error.printStackTrace()
                })
        }
    }
}
