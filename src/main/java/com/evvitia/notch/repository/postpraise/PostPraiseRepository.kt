package com.evvitia.notch.repository.postpraise

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.util.SparseBooleanArray

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PostPraise
import com.evvitia.notch.utilities.Log

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Keeps a per-post praised flag in sync between the local PostPraise table and the server.
 */
class PostPraiseRepository(val db: AppDatabase) {

    /*
    * key is post id,
    * value is whether user praise this post
    * */
    private val postPraiseMap = SparseBooleanArray()

    /*
    * observe the change of [PostPraise] table
    * */
    val postPraiseMapLiveData: LiveData<SparseBooleanArray> = Transformations.switchMap(AppDatabase.getInstance().postPraiseDao().queryAll()) {
        // Every emission of the table rebuilds the map from the full row list: cleared, then
        // refilled, so a post whose row was deleted reads as not praised.
        return@switchMap MutableLiveData<SparseBooleanArray>().apply {
            postPraiseMap.clear()
            value = postPraiseMap
            it.forEach {
                value?.put(it.postId, it.praised)
            }
        }
    }

    // check whether current [pictureId] is praised
    fun isPraised(pictureId: Int): Boolean = postPraiseMapLiveData.value?.get(pictureId)
            ?: false

    /**
     * The local row is written first on the io scheduler, then the server call runs. The database
     * change reaches postPraiseMapLiveData at once; if the server call fails, the local row is
     * removed again.
     */
    fun praisePost(postId: Int) {
        Observable.just(postId)
                .observeOn(Schedulers.io())
                // save to database
                .doOnNext {
                    AppDatabase.getInstance().runInTransaction {
                        db.postPraiseDao().insert(PostPraise(it, true))
                    }
                }
                // update to server
                .flatMap {
                    // Action code 1 here, 2 in dispraisePost; the post id is sent as content.
                    QNotchApi.getInstance().praises(1, type = "post", content = it)
                }
                .subscribe(
                        {
                            Log.i("aaa", "yes")
                        },
                        {
                            Log.i("aaa", "no")
                            Schedulers.io().scheduleDirect {
                                AppDatabase.getInstance().runInTransaction {
                                    db.postPraiseDao().deleteByPostId(postId)
                                }
                            }
                        }
                )
    }

    /**
     * Removes the row instead of storing false, so isPraised falls back to false for this post.
     */
    fun dispraisePost(postId: Int) {
        Observable.just(postId)
                .observeOn(Schedulers.io())
                // save to database
                .doOnNext {
                    AppDatabase.getInstance().runInTransaction {
                        db.postPraiseDao().deleteByPostId(it)
                    }
                }
                // update to server
                .flatMap {
                    QNotchApi.getInstance().praises(2, type = "post", content = it)
                }
                .subscribe(
                        {
                            Log.i("bbb", "yes")
                        },
                        {
                            Log.i("bbb", "no")
                            Schedulers.io().scheduleDirect {
                                AppDatabase.getInstance().runInTransaction {
                                    db.postPraiseDao().insert(PostPraise(postId, true))
                                }
                            }
                        }
                )
    }
}
