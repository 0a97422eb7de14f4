/*
 * Builds a paged list of posts read from the local database, with a boundary callback that fetches
 * more posts from the network and stores each response through insertResultIntoDatabase. A refresh
 * is started by pushing into a trigger LiveData, which is switch-mapped to refresh(). refresh()
 * downloads the first page on an IO thread and rewrites the table only when the newest post id has
 * changed. hasMore is shared between both write paths and is exposed through the returned Listing.
 */
package com.evvitia.notch.repository.posts.database

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder

import com.evvitia.notch.api.PostsResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PostsDataBaseRepository(
    val db: AppDatabase
) : IListingRepository<PostsBean> {

    /**
     * Set with postValue from background threads, so it holds the pagination flag of whichever
     * response was stored last, from a boundary fetch or from a refresh.
     */
    val hasMore = MutableLiveData<Boolean>()

    private fun insertResultIntoDatabase(response: PostsResponseModel) {
        hasMore.postValue(response.meta.pagination.hasMore)
        db.postsDao().insertAll(response.posts)
    }

    override fun getListing(): Listing<PostsBean> {

        // Passing the insert function by reference means pages fetched at the list boundary also
        // update hasMore.
        val boundaryCallback = PostsBoundaryCallback(this::insertResultIntoDatabase)

        val factory = db.postsDao().queryAllAsDataSource()

        val builder = LivePagedListBuilder(factory, 10).setBoundaryCallback(boundaryCallback)

        val refreshTrigger = MutableLiveData<Unit>()

        // Each value pushed into refreshTrigger starts a new refresh() call, and switchMap moves
        // observers onto that call's own state LiveData.
        val refreshState = Transformations.switchMap(refreshTrigger) {
            refresh()
        }

        val pagedList = builder.build()

        val networkState = boundaryCallback.networkState

        return Listing(
            pagedList = pagedList,
            hasMore = hasMore,
            networkState = networkState,
            refreshState = refreshState,
            refresh = { refreshTrigger.value = null },
            retry = { boundaryCallback.helper.retryAllFailed() }
        )
    }

    private fun refresh(): LiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        networkState.value = NetworkState.LOADING
        QNotchApi.getInstance().getPosts()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    val originalPostList = db.postsDao().queryAll()
                    // The stored list is replaced only when the newest post has changed
                    if (!originalPostList.isEmpty() && !it.posts.isEmpty() && originalPostList[0].id == it.posts[0].id) {
                        // For example, if the stored first id and the fetched first id are both
                        // 42, nothing is written and the state is LOADED.
                        networkState.postValue(NetworkState.LOADED)
                    } else {
                        // The delete and the insert run in one transaction, so the paged query
                        // never sees an empty table between them.
                        db.runInTransaction {
                            db.postsDao().deleteAll()
                            insertResultIntoDatabase(it)
                            networkState.postValue(NetworkState.JUST_REFRESHED)
                        }
                    }
                }, {
                    networkState.postValue(NetworkState.error(it.message))
                })
        return networkState
    }

    fun dealWithPraiseCount(postsBeanId: Int, praiseCount: Int) {
        // The update runs on an IO thread, and the caller gets no completion or error signal
        // because both subscriber callbacks are empty.
        Observable.just(postsBeanId)
            .observeOn(Schedulers.io())
            .doOnNext {
                db.postsDao().updatePraiseCountById(postsBeanId, praiseCount)
            }.subscribe({

            }, {

            })
    }
}
