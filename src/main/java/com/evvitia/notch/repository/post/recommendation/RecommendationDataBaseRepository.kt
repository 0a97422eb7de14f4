/*
 * Supplies the recommendation feed's endpoints and post type to the shared post-list repository,
 * and exposes stored banners as LiveData. Unlike the follow feed, it can load newer posts above
 * the current top.
 */
package com.evvitia.notch.repository.post.recommendation

import android.arch.lifecycle.LiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Banner
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDatabaseRepository

import io.reactivex.Observable

class RecommendationDataBaseRepository(db: AppDatabase) : PostListBaseDatabaseRepository(db) {
    override val refreshApi: Observable<BaseV3Response<V3PostsResponseModel>> get() {
        return QNotchApi.getInstance().getV3PostsInitial()
    }

    override fun getLoadTopApi(firstKey: Long): Observable<BaseV3Response<V3PostsResponseModel>>? {
        // A firstKey of 0 means no top key is known yet, so the initial page is requested instead
        // of the posts before a key.
        return if (firstKey == 0L) {
            QNotchApi.getInstance().getV3PostsInitial()
        } else {
            QNotchApi.getInstance().getV3PostsBefore(firstKey = firstKey)
        }
    }

    override fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance().getV3PostsAfter(lastKey = lastKey)
    }

    /**
     * Banners come from the local database and are not fetched here.
     */
    fun getBannerLiveData(): LiveData<List<Banner>?> {
        return db.stringEntityDao().getRecommendBannerLiveData()
    }

    override val postType: Int get() {
        return V3Post.POST_TYPE_RECOMMENDATION
    }
}
