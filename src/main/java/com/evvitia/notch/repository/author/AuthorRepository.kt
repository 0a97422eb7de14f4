/*
 * Backs an author page: its post list is paged through an author-bound data source factory, while
 * author details and follow state are held in one LiveData. getAuthorLiveData fetches the author
 * on an io thread and posts the result, or null on failure. follow reads the author currently held
 * there, requests the opposite follow state and, on success, updates that same object and posts it
 * again. follow therefore does nothing until getAuthorLiveData has delivered a non-null value.
 */
package com.evvitia.notch.repository.author

import android.arch.lifecycle.MutableLiveData
import android.view.View
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.AuthorInfo
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory
import com.evvitia.notch.repository.postlistbase.PostListBaseNetworkRepository
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.schedulers.Schedulers

class AuthorRepository(private val authorId: Int, val db: AppDatabase)
    : PostListBaseNetworkRepository() {

    override fun getPostListBaseDataSourceFactory(): PostListBaseDataSourceFactory {
        return sourceFactory
    }

    private val sourceFactory = AuthorPostListDataSourceFactory(authorId)

    /**
     * Holds null both before the first load and after a failed fetch.
     */
    internal val authorInfo = MutableLiveData<AuthorInfo?>()

    fun getAuthorLiveData(): MutableLiveData<AuthorInfo?> {

        val api = QNotchApi.getInstance().authors(authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())

        // A response with no body posts nothing, so observers keep whatever value they had.
        api.subscribeInRepository(this, {
            it.response?.let {
                authorInfo.postValue(it.authorInfo)
            }
        }, {
            ToastManager.getInstance().showToast("似乎已断开与互联网的连接")
            authorInfo.postValue(null)
            it.printStackTrace()
        })


        return authorInfo
    }

    fun follow(view: View) {

        if (UserManager.getInstance().needToLogin(view.context)) {
            return
        }
        //直接取当前的authorInfo作为数据原点
        authorInfo.value?.let { author ->
            val subscribe = !author.followStatus
            // Example: an author already followed with 10 followers gives subscribe false and
            // followTotal 9, while an unfollowed one with 10 gives true and 11.
            val followTotal = if (subscribe) (author.followerCount + 1) else author.followerCount - 1


            val api = QNotchApi.getInstance().subscribes(authorId,
                    Constants.SubscribeType.AUTHOR.value,
                    subscribe)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())

            // The count and status are changed only after the server accepts the request; on
            // failure the held author is left unchanged.
            api.subscribeInRepository(this, {
                //这里必须是原来的对象，他被赋予新的值
                author.followStatus = subscribe
                author.followerCount = followTotal

                authorInfo.postValue(author)

            }, {
                ToastManager.getInstance().showToast("似乎已断开与互联网的连接")
                it.printStackTrace()
            })

        }
    }
}
