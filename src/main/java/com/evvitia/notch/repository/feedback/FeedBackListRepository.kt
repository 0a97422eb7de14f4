/*
 * Exposes feedback entries as a paged list and sends new text or image feedback. Every state
 * stream and action in the returned Listing goes through the factory's current data source, so
 * each keeps working after that source is replaced. A successful send merges the returned entries
 * into the factory's resultList, skipping duplicate ids, then invalidates the current source so
 * the list reloads. Pictures handed to bulkSend are queued and sent one after another, each send
 * starting the next.
 */
package com.evvitia.notch.repository.feedback

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PageKeyedDataSource
import android.arch.paging.PagedList
import com.luck.picture.lib.entity.LocalMedia
import com.evvitia.notch.QNApplication
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.model.FeedBackEntity
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.utilities.PackageUtil
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.LinkedList
import java.util.concurrent.Executors

class FeedBackListRepository : IListingRepository<FeedBackEntity>() {
    private val sourceFactory = FeedBackListDataSourceFactory()

    override fun getListing(): Listing<FeedBackEntity> {

        // Pages hold 10 items, and with placeholders off unloaded rows are not counted in the list
        // size.
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()

        val livePagedList = LivePagedListBuilder(sourceFactory, config).build()

        // switchMap follows whichever source sourceLiveData currently holds, so observers move to
        // the new source's LiveData after each invalidation.
        val hasMore = Transformations.switchMap(sourceFactory.sourceLiveData) { it.hasMore }

        // Before the first source exists the value is null and refresh does nothing.
        val refresh: () -> Unit = {
            sourceFactory.sourceLiveData.value?.invalidate()
        }
        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.refreshState }
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.loadMoreState }
        val retry: () -> Unit = {
            sourceFactory.sourceLiveData.value?.retry()
        }

        return Listing(
            livePagedList,
            hasMore,
            networkState,
            refreshState,
            refresh,
            retry
        )
    }

    /**
     * Ignores the loaded page and invalidates the current source, so the paged list is rebuilt
     * from a fresh source.
     */
    inner class LoadMoreCallback : PageKeyedDataSource.LoadCallback<Long, FeedBackEntity>() {

        override fun onResult(data: MutableList<FeedBackEntity>, adjacentPageKey: Long?) {
            sourceFactory.sourceLiveData.value?.invalidate()
        }
    }

    private val loadMoreExecutor = Executors.newSingleThreadExecutor()

    fun loadMore() {
        // The single-thread executor keeps loadAfter off the caller's thread and runs queued calls
        // in order.
        loadMoreExecutor.execute {
            sourceFactory.sourceLiveData.value?.loadAfter(
                PageKeyedDataSource.LoadParams<Long>(0, 0)
                ,
                LoadMoreCallback()
            )
        }
    }

    private val pictureQueue = LinkedList<LocalMedia>()

    fun bulkSend(list: List<LocalMedia>) {
        pictureQueue.addAll(list)
        schedule()
    }

    // Sends the queued pictures one at a time; each send schedules the next one when it finishes.
    private fun schedule() {
        // An empty queue ends the chain of sends.
        if (pictureQueue.size > 0) {
            val localMadia = pictureQueue.poll()
            // Image sends pass no listener and an empty description, and pass true so their
            // completion sends the next picture.
            send(null, "", File(localMadia.path), true)
        }
    }


    /**
     * A non-null imgFile selects the image request and desc is then unused. The listener runs only
     * for text sends that return status 200. Throws if QNApplication.instance() is null.
     */
    fun send(sendSuccessListener: (() -> Unit)?, desc: String, imgFile: File?, schedule: Boolean = false) {
        val version = PackageUtil.getVersionName(QNApplication.instance()!!)
        val observable =
            if (imgFile != null)
                QNotchApi.sendImageFeedBack(imgFile, "", version)
            else
                QNotchApi.getInstance().sendFeedback(content = desc, appInfo = "", appVersion = version)


        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeInRepository(
                this,
                {
                    if (it.meta.status == 200) {
                        if (imgFile == null) {
                            sendSuccessListener?.invoke()
                        }

                        // Appends only entries whose id is not already in resultList. For example,
                        // with ids 1 and 2 stored and a response of 2 and 3, only 3 is added.
                        it.response?.let {
                            for (entityNew in it.feedbackContents) {
                                var exist = false
                                for (entityOld in sourceFactory.resultList) {
                                    if (entityNew.id == entityOld.id) {
                                        exist = true
                                        break
                                    }
                                }
                                if (!exist)
                                    sourceFactory.resultList.add(entityNew)
                            }
                        }

                        sourceFactory.sourceLiveData.value?.invalidate()
                    } else {
                        ToastManager.getInstance().showToast(it.meta.msg)
                    }

                    // The next picture is sent after both success and failure, so one failed
                    // upload does not halt the queue.
                    if (schedule)
                        schedule()
                },
                {
                    // A toast is shown only when the error has a message; the stack trace is
                    // printed either way.
                    it.message?.let {
                        ToastManager.getInstance().showToast(it)
                    }
                    it.printStackTrace()

                    if (schedule)
                        schedule()
                }
            )
    }
}
