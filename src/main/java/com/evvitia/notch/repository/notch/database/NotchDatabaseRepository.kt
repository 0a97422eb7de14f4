/*
 * Exposes a locally stored copy of notches as a paged Listing. The list is paged from the notch
 * DAO, ten items at a time, while NotchBoundaryCallback fetches further pages from the API. Each
 * fetched response goes through insertResultIntoDatabase, which stores the notches and publishes
 * whether the server reports more pages. A refresh replaces the whole table with the first page of
 * results and reports its progress through its own LiveData.
 */
package com.evvitia.notch.repository.notch.database

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import com.evvitia.notch.api.NotchResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Notch
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.schedulers.Schedulers

class NotchDatabaseRepository(val db: AppDatabase) : IListingRepository<Notch>() {

    /**
     * Shared by every Listing this repository returns, since all of them post into the same
     * instance.
     */
    val hasMore = MutableLiveData<Boolean>()

    private fun insertResultIntoDatabase(response: NotchResponseModel) {
        // Uses postValue because this runs on an io thread, not the main thread.
        hasMore.postValue(response.meta.pagination.hasMore)

        db.runInTransaction {
            db.notchDao().insertAll(response.notches)
        }
    }

    override fun getListing(): Listing<Notch> {
        val boundaryCallback = NotchBoundaryCallback(::insertResultIntoDatabase)

        val factory = db.notchDao().queryAll()

        // Page size is 10 items per load from the DAO.
        val builder = LivePagedListBuilder(factory, 10)
                .setBoundaryCallback(boundaryCallback)

        // we are using a mutable live data to trigger refresh requests which eventually calls
        // refresh method and gets a new livedata for each refresh request.
        val refreshTrigger = MutableLiveData<Unit>()
        // Each refresh trigger calls refresh again, and switchMap then follows only the newest
        // refresh's state.
        val refreshState = Transformations.switchMap(refreshTrigger) {
            refresh()
        }

        return Listing(
                pagedList = builder.build(),
                hasMore = hasMore,
                networkState = boundaryCallback.networkState,
                retry = {
                    boundaryCallback.helper.retryAllFailed()
                },
                refresh = {
                    refreshTrigger.value = null
                },
                refreshState = refreshState
        )
    }

    fun refresh(): LiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        networkState.value = NetworkState.LOADING

        val observable = QNotchApi.getInstance().getNotches()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())

        observable.subscribeInRepository(this,
                {
                    // Deletion and insertion share one transaction, so observers never see the
                    // table empty between them; insertResultIntoDatabase opens a nested
                    // transaction inside it.
                    db.runInTransaction {
                        db.notchDao().deleteAll()
                        insertResultIntoDatabase(it)
                        networkState.postValue(NetworkState.LOADED)
                    }
                },
                {
                    // The error's message may be null, and it is passed on as it is.
                    networkState.postValue(NetworkState.error(it.message))
                })

        return networkState
    }
}
