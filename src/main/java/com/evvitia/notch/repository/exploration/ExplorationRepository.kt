/*
 * Serves the tag exploration feed from the local database, which is what the paged list reads.
 * When the list reaches its last stored tag, the boundary callback fetches the next page and
 * passes the response to insertResultIntoDatabase, which appends tags and stores banners. A
 * refresh starts when refreshTrigger is set. It refetches the first page, wipes the stored tags
 * and banners, resets the callback's paging key and rewrites everything in one transaction.
 * hasMore and bannerLiveData expose the server's continuation flag and the stored banners.
 */
package com.evvitia.notch.repository.exploration

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3ExplorationResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Banner
import com.evvitia.notch.model.Tag
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.schedulers.Schedulers

class ExplorationRepository(val db: AppDatabase) : IListingRepository<Tag>() {

    val hasMore = MutableLiveData<Boolean>()
    val boundaryCallback = TagListBoundaryCallback(this::insertResultIntoDatabase)

    private fun insertResultIntoDatabase(response: BaseV3Response<V3ExplorationResponseModel>) {
        // Posted even when the response body is null, in which case observers receive null.
        hasMore.postValue(response.response?.hasMore)
        response.response?.tags?.let {
            if (it.isNotEmpty()) {
                val list = ArrayList<Tag>()
                // If queryRowNum reports 10 rows and 3 tags arrive, the new tags get sequences 10,
                // 11 and 12.
                val rowNumber = db.tagDao().queryRowNum()
                for (i in it.indices) {
                    val tag = it[i]
                    // continue the ordering after the rows already stored
                    tag.sequence = rowNumber + i
                    // Each tag's own id is taken from its nested tag object before the tags are
                    // inserted.
                    tag.id = tag.tag.id
                    list.add(tag)
                }
                db.tagDao().insertAll(list)
            }
        }
        response.response?.banners?.let {
            if (it.isNotEmpty()) {
                db.stringEntityDao().saveBanner(it)
            }
        }
    }

    override fun getListing(): Listing<Tag> {
        val dataSourceFactory = db.tagDao().queryAllAsDataSource()

        // Pages of five with no prefetch, so new network pages are requested only when the
        // boundary callback sees the end of the stored rows.
        val pagedListConfig = PagedList.Config.Builder()
                .setPageSize(5)
                .setPrefetchDistance(0)
                .setInitialLoadSizeHint(0)
                .build()

        val pagedListBuilder = LivePagedListBuilder(dataSourceFactory, pagedListConfig)
                .setBoundaryCallback(boundaryCallback)

        val refreshTrigger = MutableLiveData<Unit>()
        // switchMap runs refresh once per trigger and exposes only the latest refresh's state. It
        // does nothing until refreshState is observed.
        val refreshState = Transformations.switchMap(refreshTrigger) {
            refresh()
        }

        return Listing(
                pagedList = pagedListBuilder.build(),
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

    private fun refresh(): LiveData<NetworkState> {
        val data = MutableLiveData<NetworkState>()
        data.value = NetworkState.loading()

        // The response is handled on an io thread, which is why the state is published with
        // postValue.
        QNotchApi.getInstance().explorations()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeInRepository(this, { response ->
                    db.runInTransaction {
                        // Deleting and reinserting inside one transaction commits both together.
                        db.tagDao().deleteAll()
                        db.stringEntityDao().deleteBanner()
                        // A missing key becomes -1, and that value is what the next end-of-list
                        // fetch sends.
                        boundaryCallback.lastKey = response.response?.lastKey ?: -1
                        insertResultIntoDatabase(response)
                        data.postValue(NetworkState.loaded())
                    }
                }, {
                    // On failure the stored tags and banners are left unchanged, because deletion
                    // happens only on success.
                    data.postValue(NetworkState.error(it.message))
                    it.printStackTrace()
                })

        return data
    }

    /**
     * Each access calls the DAO again instead of caching a LiveData.
     */
    val bannerLiveData: LiveData<List<Banner>?>
        get() = db.stringEntityDao().getBannerLiveData()
}
