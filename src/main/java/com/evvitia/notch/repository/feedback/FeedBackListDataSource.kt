/*
 * Pages feedback entries from QNotchApi for the Paging library, with Long keys. Every entry it
 * receives is also stored in the shared resultList, and the key for the next "before" request goes
 * into the shared firstKey LiveData. When resultList already holds items, loadInitial serves
 * copies of them without a network call. Otherwise it fetches the first "after" page. loadAfter
 * appends the page that follows the last stored id, and loadBefore prepends a "before" page. A
 * failed load stores itself in retry, and loadMoreState, refreshState and hasMore report progress
 * to observers.
 */
package com.evvitia.notch.repository.feedback

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.FeedBackEntity
import com.evvitia.notch.repository.NetworkState

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * resultList and firstKey are passed in from outside, so what they hold outlives this source and
 * is seen by any other source built from the same objects.
 */
class FeedBackListDataSource(private val resultList: ArrayList<FeedBackEntity>,
                             val firstKey : MutableLiveData<Long>):
        PageKeyedDataSource<Long,FeedBackEntity>(){
    //retry for the last failed load
    private var retry: (() -> Any)? = null
    val loadMoreState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    /**
     * Clears retry before running the stored load, so a second call cannot replay it; if the rerun
     * fails, it sets retry again.
     */
    fun retry() {
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            Observable.just(it)
                    .subscribeOn(Schedulers.io())//run the retry on an io thread
                    .observeOn(Schedulers.io())
                    .subscribe { retryIt -> retryIt.invoke() }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Long>,
                             callback: LoadInitialCallback<Long, FeedBackEntity>) {
        // A non-empty resultList means a page was loaded before, so the cached items are returned
        // and no request is made.
        if (resultList.size > 0){
            loadMoreState.postValue(NetworkState.loaded())
            refreshState.postValue(NetworkState.loaded())
            val list = ArrayList<FeedBackEntity>()
            for (feedback in resultList){
                // Returns copies, so the cached objects are not the ones handed to the paged list.
                list.add(feedback.copy())
            }
            // firstKey becomes the previous-page key, which drives loadBefore; the null next key
            // tells the Paging library that no later page follows.
            callback.onResult(list,firstKey.value,null)
        }
        else{
            loadMoreState.postValue(NetworkState.loading())
            refreshState.postValue(NetworkState.loading())
            QNotchApi.getInstance()
                    .findFeedbackList(status = "after", lastKey = 0L)
                    .subscribe({ response ->
                        response.response?.let {
                            hasMore.postValue(it.hasMore)
                            // Without more data, the previous key is null, so the Paging library
                            // will not ask for a page before this one.
                            val firstK = if (it.hasMore){it.firstKey}else{null}
                            firstKey.postValue(firstK)
                            for (feedback in it.feedbackContents){
                                resultList.add(feedback.copy())
                            }
                            retry = null
                            callback.onResult(it.feedbackContents,firstK,null)
                        }
                        loadMoreState.postValue(NetworkState.loaded())
                        refreshState.postValue(NetworkState.loaded())
                    }, {
                        // The closure keeps the original params and callback, so retry() reruns
                        // this exact initial load.
                        retry = {
                            loadInitial(params,callback)
                        }
                        val error = NetworkState.error(it.message ?: "Unknown Error")
                        loadMoreState.postValue(error)
                        refreshState.postValue(error)
                        it.printStackTrace()
                    })
        }

    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, FeedBackEntity>) {
        loadMoreState.postValue(NetworkState.loading())
        QNotchApi.getInstance()
                .findFeedbackList(status = "after", lastKey = if (resultList.size>0){resultList[resultList.size-1].id}else{0})
                .subscribe({ response ->
                    response.response?.let {
                        val datas = ArrayList<FeedBackEntity>()
                        for (feedback in it.feedbackContents){
                            // Skips entries whose id is already in resultList, so overlapping
                            // pages are not delivered twice.
                            if (!hasData(feedback)){
                                datas.add(feedback.copy())
                            }
                        }
                        resultList.addAll(datas)
                        retry = null
                        // Only the new entries are delivered and stored, with a null next key.
                        callback.onResult(datas,null)
                    }
                    loadMoreState.postValue(NetworkState.loaded())
                }, {
                    retry = {
                        loadAfter(params,callback)
                    }
                    val error = NetworkState.error(it.message ?: "Unknown Error")
                    loadMoreState.postValue(error)
                    it.printStackTrace()
                })
    }


    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long,FeedBackEntity>) {
        refreshState.postValue(NetworkState.loading())
        QNotchApi.getInstance()
                .findFeedbackList(lastKey = firstKey.value ?: params.key, status = "before")
                .subscribe({ response ->
                    response.response?.let {
                        hasMore.postValue(it.hasMore)
                        val firstK = if (it.hasMore){it.firstKey}else{null}
                        firstKey.postValue(firstK)
                        val datas = ArrayList<FeedBackEntity>()
                        for (feedback in it.feedbackContents){
                            datas.add(feedback.copy())
                        }
                        // Inserting at index 0 keeps resultList in the same order as the list
                        // shown: this page comes before everything already stored.
                        resultList.addAll(0,datas)
                        retry = null

                        callback.onResult(it.feedbackContents, firstK)
                        refreshState.postValue(NetworkState.loaded())
                    }
                }, {
                    retry = {
                        loadBefore(params,callback)
                    }
                    val error = NetworkState.error(it.message ?: "Unknown Error")
                    refreshState.postValue(error)
                    it.printStackTrace()
                })
    }

    private fun hasData(feedBackEntity: FeedBackEntity) :Boolean{
        for (feedback in resultList){
            if (feedBackEntity.id == feedback.id){
                return true
            }
        }
        return false
    }

}
