/*
 * Builds a paged listing of pictures for one topic type, with the database as the only source the
 * UI reads. The paged list reads from a DAO data source. Next-page responses from
 * `TopicBoundaryCallback` and refresh responses are both flattened into pictures and written back
 * into that table. A refresh starts only when `refreshTrigger` is set, and `switchMap` then runs
 * `refresh()` and exposes its status. The stored rows are replaced only when the fetched first
 * page differs from what is already stored.
 */
package com.evvitia.notch.repository.topic.database

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.TopicResponseModel
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Notch
import com.evvitia.notch.model.Picture
import com.evvitia.notch.model.Topic
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 由Paging 构建的数据仓库类
 */
class TopicDatabaseRepository(val db: AppDatabase, val topicType: Constants.TopicType) : IListingRepository<Picture>() {

    override fun getListing(): Listing<Picture> {
        //初始化缓冲（即对服务器请求规则的控制者）
        val boundaryCallback = TopicBoundaryCallback({ response ->
            insertResultIntoDatabase(response)
        }, topicType)
        // 从数据库获取UI所需的指定数据array
        val factory = db.pictureDao().queryAllByTopicTypeAsDataSource(topicType.type)

        //分页内部配置＋关联上数据源组＋缓冲服务器
        val builder = LivePagedListBuilder(factory,
                PagedList.Config.Builder().setPageSize(10).build())
                .setBoundaryCallback(boundaryCallback)

        //对于缓冲数据从网络初始化这块，使用了手动触发才转换数据
        val refreshTrigger = MutableLiveData<Unit?>()
        //数据转换成网络请求状态LiveData
        val refreshState = Transformations.switchMap(refreshTrigger) {
            Log.w("滚动调试", "2.触发刷新")
            // Each trigger calls `refresh()` again, which returns a new status LiveData, and
            // `switchMap` stops following the previous one.
            return@switchMap refresh()
        }
        //创建listing
        return Listing(
                pagedList = builder.build(),
                hasMore = hasMore,
                networkState = boundaryCallback.networkState,
                retry = {
                    boundaryCallback.helper.retryAllFailed()
                },
                refresh = {
                    //触发refresh
                    refreshTrigger.value = null
                },
                refreshState = refreshState)
    }

    /**
     * Posted from every insert, so it holds the `hasMore` flag of the last response that was
     * written.
     */
    val hasMore = MutableLiveData<Boolean>()

    /**
     * 请求第一页数据，与数据库中的数据有变化时替换数据库内容，并返回刷新状态
     */
    fun refresh(): LiveData<NetworkState> {
        // 刷新的状态跟踪器
        val status = MutableLiveData<NetworkState>()
        status.value = NetworkState.LOADING
        val observable = QNotchApi.getTopics(topicType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter {//过滤得到变化后再去刷新
                    Log.w("滚动调试", "3.拿到响应")
                    val oldPictureList = db.pictureDao().queryAllByTopicType(topicType.type)
                    val newPictureList = flatTopicList(it.topics)
                    var isSame = false
                    try {
                        isSame = is2PictureListSame(oldPictureList, newPictureList)
                    } catch (e: Exception) {
                        ToastManager.getInstance().showDebugToast("比较异常")
                    }
                    if (isSame) {
                        Log.w("滚动调试", "4.无需滚动")
                        // The status is posted because this runs on an io thread. Filtering the
                        // item out means nothing is written to the database.
                        status.postValue(NetworkState.LOADED)
                    }
                    return@filter isSame.not()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    Log.w("滚动调试", "4.需要滚动")
                    //请求有变化，让刷新状态为完成
                    status.value = NetworkState.loaded(Unit)
                }
                .observeOn(Schedulers.io())
        observable.subscribeInRepository(this,
                {
                    // Delete and insert run in one transaction, so the data source never sees the
                    // topic type empty between the two steps.
                    db.runInTransaction {
                        db.pictureDao().deleteAllByTopicType(topicType.type)
                        insertResultIntoDatabase(it)
                    }
                    Log.w("滚动调试", "6.更新数据")
                },
                {
                    // An error from the fetch, the filter or the write all end here, and the
                    // status holds the error message.
                    status.postValue(NetworkState.error(it.message))
                })
        return status
    }

    /**
     * Returns false if either list is empty. Otherwise only the shared prefix is compared: with 10
     * old and 20 new items, only indices 0 to 9 are checked, so extra new items alone do not count
     * as a change.
     */
    private fun is2PictureListSame(oldList: List<Picture>, newList: List<Picture>): Boolean {
        return when {
            oldList.isEmpty() -> false
            newList.isEmpty() -> false
            else -> {
                val limit = if (oldList.size <= newList.size) oldList.size else newList.size
                for (index in 0 until limit) {
                    if (oldList[index] != newList[index]) return false
                }
                true
            }
        }
    }

    /**
     * Inserts the response into the database while also assigning position indices to items.
     */
    private fun insertResultIntoDatabase(response: TopicResponseModel) {
        // `postValue` is used because this runs on io threads from both the refresh path and the
        // boundary callback.
        hasMore.postValue(response.meta.pagination.hasMore)
        response.topics.let { topicList ->
            db.runInTransaction {
                val pictureList = flatTopicList(topicList)
                db.pictureDao().insertAll(pictureList)
            }
        }
    }

    /**
     * Changes the picture objects in place. Each picture gets its topic, and `sequence` is its
     * index within that topic, so a topic with 3 pictures gives 0, 1, 2. Pictures keep the order
     * of their topics.
     */
    private fun flatTopicList(topicList: List<Topic>): List<Picture> {
        return ArrayList<Picture>().apply {
            topicList.forEach { topic ->
                topic.pictures.forEachIndexed { index: Int, picture: Picture ->
                    picture.topic = topic
                    picture.sequence = index
                    // A missing `notch` is replaced with `Notch.EMPTY_NOTCH`, so stored pictures
                    // are never saved with a null `notch`.
                    if (picture.notch == null) {
                        picture.notch = Notch.EMPTY_NOTCH
                    }
                    add(picture)
                }
            }
        }
    }
}
