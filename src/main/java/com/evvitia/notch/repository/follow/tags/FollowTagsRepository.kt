/*
 * Exposes the tag list as a Listing backed by one shared source factory, and toggles a tag's
 * follow state through the API. The paging, state and hasMore LiveData follow whichever source the
 * factory last posted, so they switch over when a source is invalidated and a new one is created.
 * follow looks the tag up in the factory's cached list, so it acts only on tags that are already
 * loaded. On a successful reply it changes that cached object in place and then invalidates the
 * source so the list is rebuilt.
 */
package com.evvitia.notch.repository.follow.tags

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.view.View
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

class FollowTagsRepository : IListingRepository<Tag>() {

    private val sourceFactory = FollowTagsListDataSourceFactory()

    override fun getListing(): Listing<Tag> {
        // Pages hold 10 items and placeholders are off, so the list grows only to the items
        // actually loaded.
        val pagedListConfig = PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(false)
                .build()

        val livePagedList = LivePagedListBuilder(sourceFactory, pagedListConfig).build()

        // switchMap moves to each new source's state, because every refresh or invalidate creates
        // a fresh source.
        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.refreshState
        }
        val loadMoreState = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.loadMoreState
        }

        return Listing(
                pagedList = livePagedList,
                hasMore = Transformations.switchMap(sourceFactory.sourceLiveData) {
                    it.hasMore
                },
                networkState = loadMoreState,
                refreshState = refreshState,
                refresh = {
                    // The cache is cleared, so the new source fetches again instead of replaying it.
                    sourceFactory.resultList.clear()
                    sourceFactory.sourceLiveData.value?.invalidate()
                },
                retry = {
                    sourceFactory.sourceLiveData.value?.retry()
                }
        )
    }

    fun follow(view: View, tagId: Int) {
        if (UserManager.getInstance().needToLogin(view.context)) {
            return
        }
        // Returns silently when the id is not in the cached list, for example right after refresh
        // has cleared it.
        val tag = sourceFactory.getTag(tagId)?.tag ?: return
        val newFollowStatus = !tag.followStatus
        // The new count comes from the values before the toggle: a tag with 5 followers that is
        // not followed sends subscribe=true and stores 6.
        val newCount = if (newFollowStatus) {
            tag.followerCount + 1
        } else {
            tag.followerCount - 1
        }
        QNotchApi.getInstance()
                .subscribes(id = tag.id, type = Constants.SubscribeType.TAG.value, subscribe = newFollowStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeInRepository(this, {
                    if (it.meta.status == 200) {
                        tag.followStatus = newFollowStatus
                        tag.followerCount = newCount
                        // Invalidating makes the rebuilt list show the changed status and count
                        // held on the cached tag.
                        sourceFactory.sourceLiveData.value?.invalidate()
                    } else {
                        ToastManager.getInstance().showToast(it.meta.msg)
                    }
                }, {
                    it?.message?.let {
                        ToastManager.getInstance().showToast(it)
                    }
                    it.printStackTrace()
                })
    }
}
