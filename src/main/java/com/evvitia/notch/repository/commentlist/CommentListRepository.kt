/*
 * Serves the comment list of one post as a paged listing and keeps local praise state and newly
 * sent comments in step with it. getListing builds the PagedList from sourceFactory and exposes
 * the current data source's state through switchMap. Praise, dispraise and sendComment all edit
 * sourceFactory.resultList in place and then invalidate the current source so the paged list
 * reloads with the change. Praise flags are stored through commentPraiseDao, read back as a
 * SparseBooleanArray, and rolled back when the server call fails.
 */
package com.evvitia.notch.repository.commentlist

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.util.SparseBooleanArray

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Comment
import com.evvitia.notch.model.CommentForm
import com.evvitia.notch.model.CommentPraise
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CommentListRepository(val postId: Int, val db: AppDatabase) : IListingRepository<Comment>() {

    private val sourceFactory = CommentListSourceFactory(postId)
    /**
     * One shared array backs every emission of commentPraiseMapLiveData, so observers get the same
     * instance each time, refilled in place.
     */
    private val commentPraiseMap = SparseBooleanArray()
    /**
     * Each emission of the praise table clears the shared map and refills it from the rows. For
     * example, rows (5,true),(9,false) give a map of 5→true, 9→false.
     */
    val commentPraiseMapLiveData: LiveData<SparseBooleanArray> = Transformations.switchMap(
        AppDatabase.getInstance().commentPraiseDao().queryAll()
    ) { praiseList ->
        val commentPraiseLive = MutableLiveData<SparseBooleanArray>()
        commentPraiseMap.clear()
        commentPraiseLive.value = commentPraiseMap
        praiseList.forEach {
            commentPraiseLive.value?.put(it.commentId, it.praised)
        }
        return@switchMap commentPraiseLive
    }

    /**
     * Receives the list index where a sent comment was inserted, or 0 for a top-level comment.
     */
    val commentInsertTrigger = MutableLiveData<Int>()
    override fun getListing(): Listing<Comment> {
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()

        val pagedList = LivePagedListBuilder(sourceFactory, config).build()
        // switchMap follows whichever data source is current, so after an invalidate these values
        // come from the new source.
        val hasMore = Transformations.switchMap(sourceFactory.sourceLiveData) { it.hasMore }
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.networkState }
        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.refreshState }
        // Invalidating makes the factory build a new source. When no source exists yet, refresh
        // and retry do nothing.
        val refresh: () -> Unit = { sourceFactory.sourceLiveData.value?.invalidate() }
        val retry: () -> Unit = {
            sourceFactory.sourceLiveData.value?.retryAllFailed()
        }

        return Listing(pagedList, hasMore, networkState, refreshState, refresh, retry)
    }

    /**
     * The steps run in this order on the io scheduler: store the praise row, raise the local
     * count, then call the server with action 1. If the call fails, restoreLocalPraise(commentId,
     * false) removes the row and lowers the count again.
     */
    fun praiseComment(commentId: Int) {
        Observable.just(commentId)
            .observeOn(Schedulers.io())
            .doOnNext { AppDatabase.getInstance().runInTransaction { db.commentPraiseDao().insert(CommentPraise(it, true)) } }
            .doOnNext {
                // The count is changed in resultList, then the source is invalidated so the paged
                // list reloads it. This happens before the server call, and is reverted if that
                // call fails.
                for (comment in sourceFactory.resultList) {
                    if (commentId != comment.id) continue
                    comment.praiseCount++
                    sourceFactory.sourceLiveData.value?.invalidate()
                    // Stops at the first matching comment, so only one entry gains a praise.
                    break
                }
            }
            .flatMap {
                QNotchApi.getInstance().praises(1, "comment", id = it)
                    .doOnError { restoreLocalPraise(commentId, false) }
            }
            .subscribeInRepository(
                this,
                {
                    Log.i("aaa", "yes")
                },
                {
                    Log.i("aaa", "yes")
                })
    }

    /**
     * The request failed, so the comment's local count and praise row are put back to [praised].
     */
    private fun restoreLocalPraise(commentId: Int, praised: Boolean) {
        // Only the first comment with this id is adjusted. If it is not loaded, only the database
        // row is restored. With praised=false the count drops by 1 and the row is deleted.
        sourceFactory.resultList.firstOrNull { it.id == commentId }?.let {
            it.praiseCount += if (praised) 1 else -1
            sourceFactory.sourceLiveData.value?.invalidate()
        }
        AppDatabase.getInstance().runInTransaction {
            if (praised) db.commentPraiseDao().insert(CommentPraise(commentId, true))
            else db.commentPraiseDao().deleteByCommentId(commentId)
        }
    }

    /**
     * Mirrors praiseComment with action 2: delete the row, lower the count, then call the server.
     * If the call fails, the row and count are put back.
     */
    fun dispraiseComment(commentId: Int) {
        Observable.just(commentId)
            .observeOn(Schedulers.io())
            .doOnNext { AppDatabase.getInstance().runInTransaction { db.commentPraiseDao().deleteByCommentId(it) } }
            .doOnNext {
                // The loop has no break, so each entry with this id is decremented and the source
                // is invalidated for each one.
                for (comment in sourceFactory.resultList) {
                    if (commentId != comment.id) continue
                    comment.praiseCount--
                    sourceFactory.sourceLiveData.value?.invalidate()
                }
            }
            .flatMap {
                QNotchApi.getInstance().praises(2, "comment", id = it)
                    .doOnError { restoreLocalPraise(commentId, true) }
            }
            .subscribeInRepository(
                this,
                {
                    Log.i("bbb", "yes")
                },
                {
                    Log.i("bbb", "no")
                })
    }

    fun sendComment(commentForm: CommentForm) {
        QNotchApi.getInstance().sendComment(commentForm)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeInRepository(
                this,
                {
                    run {
                        // A null response ends processing with no change.
                        it ?: return@run
                        //status==1000 的时候发送失败
                        if (it.meta?.status == 1000) {
                            // The toast is shown and processing stops; nothing is inserted.
                            ToastManager.getInstance().showToast(it.meta?.msg ?: "发布失败")
                            return@run
                        }
                        //如果是二级评论
                        if (it.comment.parentUser != null) {
                            // prevSibling is updated before the id check, so it ends as the
                            // nearest top-level comment at or before the parent. That is the
                            // parent itself when the parent is top-level.
                            var parentComment: Comment? = null
                            var prevSibling: Comment? = null
                            for (comment in sourceFactory.resultList) {
                                if(!comment.isChildComment()) prevSibling = comment
                                if (it.comment.parentId == comment.id) {
                                    parentComment = comment
                                    break
                                }
                            }

                            // If the parent is not in the loaded list, the reply is not inserted
                            // locally.
                            parentComment ?: return@run
                            //找到位置后的所有Comment，如果childCommentsCount有0个了，则证明插的题目对应位置
                            val pos = sourceFactory.resultList.indexOf(parentComment)
                            // If the loop ends without a match, index stays 0 and the reply goes
                            // to the top.
                            var index = 0
                            val end = sourceFactory.resultList.size
                            //找到插入点
                            for (i in pos until end) {
                                if (!sourceFactory.resultList[i].isChildComment()) {
                                    if ((sourceFactory.resultList[i].childComments?.size ?: 0) > 0) continue
                                    it.comment.isFirstChildComment = true
                                    it.comment.isLastChildComment = true
                                    if (prevSibling != null && prevSibling.childComments == null) prevSibling.childComments = ArrayList()
                                    prevSibling?.childComments?.add(it.comment)
                                    index = i + 1
                                    break
                                } else if (sourceFactory.resultList[i].isLastChildComment) {
                                    sourceFactory.resultList[i].isLastChildComment = false
                                    it.comment.isLastChildComment = true
                                    if (prevSibling != null && prevSibling.childComments == null) prevSibling.childComments = ArrayList()
                                    prevSibling?.childComments?.add(it.comment)
                                    index = i + 1
                                    break
                                }
                            }

                            // Insert, then invalidate so the paged list reloads. postValue is used
                            // because this runs on an io thread.
                            sourceFactory.resultList.add(index, it.comment)
                            sourceFactory.sourceLiveData.value?.invalidate()
                            commentInsertTrigger.postValue(index)
                        } else {
                            // New top-level comments always go first.
                            sourceFactory.resultList.add(0, it.comment)
                            sourceFactory.sourceLiveData.value?.invalidate()
                            commentInsertTrigger.postValue(0)
                        }
                    }
                },
                {
                    // Any request error only shows the failure toast. Local state is left
                    // untouched.
                    ToastManager.getInstance().showToast("发布失败")
                }
            )
    }


}
