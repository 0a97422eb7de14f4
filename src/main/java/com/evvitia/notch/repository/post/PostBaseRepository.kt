/*
 * Shared base for the post repositories: it keeps a live map of which posts are praised, read from
 * the local praise table, and sends praise, unpraise and delete requests. Praise and unpraise
 * change the local table first and undo that change if the request fails, so the praise map
 * follows the table rather than the server. Subclasses supply the LiveData for a single post.
 */
package com.evvitia.notch.repository.post

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.util.SparseBooleanArray

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PostPraise
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.DisposableRepository
import com.evvitia.notch.utilities.PostDeleteEvent
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

abstract class PostBaseRepository(val db: AppDatabase) : DisposableRepository() {
    private val postPraiseMap = SparseBooleanArray()

    /**
     * Each emission of the praise table clears and refills the one shared postPraiseMap, then
     * wraps it in a new MutableLiveData. Every value handed out is that same array, so a value an
     * observer keeps changes on the next emission. Rows (5, true) and (9, true) give {5: true, 9:
     * true}.
     */
    val postPraiseMapLiveData: LiveData<SparseBooleanArray> = Transformations.switchMap(
            AppDatabase.getInstance().postPraiseDao().queryAll()
    ) {
        var mapData = MutableLiveData<SparseBooleanArray>()
        postPraiseMap.clear()
        mapData.value = postPraiseMap
        it.forEachIndexed { index, postPraise ->
            mapData.value?.put(postPraise.postId, postPraise.praised)
        }
        return@switchMap mapData
    }

    abstract fun getPostLiveData(postId: Int): MutableLiveData<V3Post>

    /**
     * 点赞文章
     */
    fun praisePost(postId: Int) {
        Observable
                .just(postId)
                .observeOn(Schedulers.io())
                .doOnNext {
                    // The local praise row is written before the request, so the UI reflects it at
                    // once; a failed request removes it again.
                    AppDatabase.getInstance().runInTransaction {
                        db.postPraiseDao().insert(PostPraise(it, true))
                    }
                }
                .flatMap {
                    QNotchApi.getInstance().praises(1, "post", id = it)
                }
                .subscribeInRepository(this, {
                    Log.i("aaa", "yes")
                }, {
                    Log.i("aaa", "no")
                    // The rollback is scheduled on an io thread instead of running inside the
                    // error callback. It deletes by the captured postId.
                    Schedulers.io().scheduleDirect {
                        AppDatabase.getInstance().runInTransaction {
                            db.postPraiseDao().deleteByPostId(postId)
                        }
                    }
                })
    }

    /**
     * 删除文章
     */
    fun deletePost(postId: Int, onNext: () -> Unit, onError: () -> Unit) {
        QNotchApi.getInstance().deletePost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext {
                    // The local row is removed and the PostDeleteEvent is posted only after the
                    // server returns a value. Both happen before the caller's onNext runs.
                    db.v3PostDao().deleteById(postId)
                    EventBus.getDefault().post(PostDeleteEvent(postId))
                }
                .subscribeInRepository(this, {
                    onNext()
                    Log.i("bbb", "yes")
                }, {
                    onError()
                    Log.i("bbb", "no")
                })
    }

    /**
     * 取消点赞
     */
    fun dispraisePost(postId: Int) {
        Observable
                .just(postId)
                .observeOn(Schedulers.io())
                .doOnNext {
                    // This mirrors praisePost: the row is removed first, and on failure a row
                    // marked praised is inserted back, whatever its praised value was before.
                    AppDatabase.getInstance().runInTransaction {
                        db.postPraiseDao().deleteByPostId(it)
                    }
                }
                .flatMap {
                    QNotchApi.getInstance().praises(2, "post", id = it)
                }
                .subscribeInRepository(this, {
                    Log.i("bbb", "yes")
                }, {
                    Log.i("bbb", "no")
                    Schedulers.io().scheduleDirect {
                        AppDatabase.getInstance().runInTransaction {
                            db.postPraiseDao().insert(PostPraise(postId, true))
                        }
                    }
                })
    }
}
