/*
 * Supplies the follow feed's endpoints and post type to the shared post-list repository, and adds
 * a locally created post to the top of that feed. Refresh calls the list endpoint without a key,
 * and paging forward passes the last key. There is no endpoint for loading newer posts above the
 * top, so getLoadTopApi returns null.
 */
package com.evvitia.notch.repository.post.follow

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDatabaseRepository
import com.evvitia.notch.utilities.EventUploadPost
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class FollowDataBaseRepository(db: AppDatabase) : PostListBaseDatabaseRepository(db) {
    override val refreshApi: Observable<BaseV3Response<V3PostsResponseModel>> get() {
        return QNotchApi.getInstance().subscribesList()
    }

    override fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance().subscribesList(lastKey)
    }

    fun insertNewPost(newPost: V3Post) {
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeInRepository(this, {
                EventBus.getDefault().post(EventUploadPost)
                // The post is tagged as a follow post at sequence 0. Existing sequences are
                // increased before the insert, so the new row itself is not shifted to 1.
                newPost.type = V3Post.POST_TYPE_FOLLOW
                newPost.sequence = 0
                db.v3PostDao().increaseAllSequenceBy(1)
                db.v3PostDao().insert(newPost)
            }, { })
    }

    override fun getLoadTopApi(firstKey: Long): Observable<BaseV3Response<V3PostsResponseModel>>? {
        return null
    }

    override val postType: Int get() {
        return V3Post.POST_TYPE_FOLLOW
    }
}
