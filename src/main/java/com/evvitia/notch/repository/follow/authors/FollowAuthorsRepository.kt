/*
 * Builds the paged list of followed authors and toggles the follow state of one author in that
 * list. getListing pages through the data sources that sourceFactory creates, 10 items per page
 * with no placeholders. Its state streams follow whichever source the factory currently publishes.
 * follow finds the author in the factory's data and sends a subscribe request, reading the result
 * on the main thread. Only when the server answers with status 200 does it change the stored
 * author and invalidate the current source so the list reloads.
 */
package com.evvitia.notch.repository.follow.authors

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.view.View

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

class FollowAuthorsRepository : IListingRepository<AuthorResponseModel>() {

    private val sourceFactory = FollowAuthorsListDataSourceFactory()

    override fun getListing(): Listing<AuthorResponseModel> {
        val config = PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(false)
                .build()
        val livePagedList = LivePagedListBuilder(sourceFactory, config).build()

        // switchMap moves to the hasMore of each new source the factory publishes, for example
        // after a refresh or an invalidate, so observers never stay bound to a discarded source.
        val hasMore = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.hasMore
        }
        // refresh clears the factory's resultList before it invalidates the current source. retry
        // and refresh do nothing while no source has been published yet.
        return Listing(
                pagedList = livePagedList,
                networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.loadMoreState },
                retry = { sourceFactory.sourceLiveData.value?.retry() },
                refresh = { sourceFactory.resultList.clear(); sourceFactory.sourceLiveData.value?.invalidate() },
                refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.refreshState },
                hasMore = hasMore
        )
    }

    fun follow(view: View, authorId: Int) {
        val userManager: UserManager = UserManager.getInstance()
        // When needToLogin returns true, no request is sent.
        if (userManager.needToLogin(view.context)) {
            return
        }

        // Returns silently when the factory has no author with this id or the author has no
        // authorInfo.
        val authorInfo = sourceFactory.getAuthor(authorId)?.authorInfo ?: return
        authorInfo.let {
            // Both target values are computed before the request. Example: following false with 5
            // followers sends follow=true and, on success, stores a count of 6.
            val followStatus = !it.followStatus
            val followerCount = if (followStatus) it.followerCount + 1 else it.followerCount - 1
            QNotchApi
                    .getInstance()
                    .subscribes(it.id, Constants.SubscribeType.AUTHOR.value, followStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeInRepository(
                            repository = this,
                            onNext = {
                                if (it.meta.status == 200) {
                                    // The stored author is changed only after the server confirms
                                    // the change.
                                    authorInfo.followStatus = followStatus
                                    authorInfo.followerCount = followerCount

                                    // Invalidating makes the paged list load again, so the changed
                                    // author is shown.
                                    sourceFactory.sourceLiveData.value?.invalidate()
                                } else {
                                    // For any status other than 200, the server message is shown
                                    // and the stored author keeps its old values.
                                    ToastManager.getInstance().showToast(it.meta.msg)
                                }
                            },
                            onError = {
                                it.message?.let {
                                    // Errors that have no message only print a stack trace.
                                    ToastManager.getInstance().showToast(it)
                                }
                                it.printStackTrace()
                            })

        }
    }
}
