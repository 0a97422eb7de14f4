/*
 * Builds a paged listing of author search results and lets the signed-in user toggle following an
 * author. getListing wraps the shared data source factory in a LivePagedListBuilder and exposes
 * refresh, load-more and has-more states by switching onto whichever data source the factory
 * currently publishes. search passes keywords to that factory. followAuthor sends a subscribe
 * request and, only on success, updates the cached author and calls the factory's updateData.
 */
package com.evvitia.notch.repository.search.author

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.content.Context

import com.evvitia.notch.api.AuthorResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchAuthorRepository: IListingRepository<AuthorResponseModel>() {

    private val dataSourceFactory = SearchAuthorDataSourceFactory()

    override fun getListing(): Listing<AuthorResponseModel> {
        // Pages hold six items and placeholders are off, so the list grows only as each page
        // arrives.
        val config = PagedList.Config.Builder()
                .setPageSize(6)
                .setEnablePlaceholders(false)
                .build()
        val livePagedList = LivePagedListBuilder(dataSourceFactory, config).build()


        // switchMap subscribes again whenever the factory publishes a new data source, so after a
        // refresh the state follows the current source and not an old one.
        val refreshState = Transformations.switchMap(dataSourceFactory.sourceLiveData) {
            it.refreshState
        }

        val loadMoreState = Transformations.switchMap(dataSourceFactory.sourceLiveData) {
            it.loadMoreState
        }

        // Uses whatever source is current when it is invoked; if none has been created yet, the
        // safe call makes it do nothing.
        val retryAction: () -> Unit = { dataSourceFactory.sourceLiveData.value?.retry() }

        return Listing(
                pagedList = livePagedList,
                hasMore = Transformations.switchMap(dataSourceFactory.sourceLiveData) {
                    it.hasMore
                },
                refresh = {dataSourceFactory.updateData()},
                refreshState = refreshState,
                retry = retryAction,
                networkState = loadMoreState
        )
    }

    fun search(keywords: String?) {
        dataSourceFactory.search(keywords)
    }

    fun followAuthor(context: Context, authorId: Int) {
        // Returns early, before any request is made, when the user must log in first.
        if(UserManager.getInstance().needToLogin(context)) return
        dataSourceFactory.getAuthor(authorId)?.authorInfo?.let { authorInfo ->
            val followStatus = !authorInfo.followStatus
            // For example, followStatus false with 10 followers becomes true with 11, and true
            // with 11 becomes false with 10.
            val followerCount = when {
                followStatus -> authorInfo.followerCount + 1
                else -> authorInfo.followerCount - 1
            }
            QNotchApi.getInstance().subscribes(authorInfo.id,
                    Constants.SubscribeType.AUTHOR.value,
                    followStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeInRepository(this, {
                        // The cached author changes only after the server call succeeds; on error
                        // it keeps its old values and a toast shows the message.
                        authorInfo.followStatus = followStatus
                        authorInfo.followerCount = followerCount
                        dataSourceFactory.updateData()
                    }, {
                        it.message?.let {
                            ToastManager.getInstance().showToast(it)
                        }
                        it.printStackTrace()
                    })
        }
    }

}
