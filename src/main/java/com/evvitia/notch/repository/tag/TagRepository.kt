/*
 * Loads a tag's details and its post list, and toggles following the tag. Posts come through the
 * base network repository via a TagPostListDataSourceFactory bound to tagId. getTagLiveData
 * fetches the tag's info into a LiveData that follow later reads and updates, so follow does
 * nothing until a fetch has delivered a value.
 */
package com.evvitia.notch.repository.tag

import android.arch.lifecycle.MutableLiveData
import android.view.View

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.TagInfo
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory
import com.evvitia.notch.repository.postlistbase.PostListBaseNetworkRepository
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.schedulers.Schedulers

class TagRepository(private val tagId: Int, val db: AppDatabase) : PostListBaseNetworkRepository() {

    private val sourceFactory = TagPostListDataSourceFactory(tagId)

    override fun getPostListBaseDataSourceFactory(): PostListBaseDataSourceFactory {
        return sourceFactory
    }

    // 标签信息
    private val tagInfo = MutableLiveData<TagInfo>()

    // 从服务器上获取标签信息
    fun getTagLiveData(): MutableLiveData<TagInfo> {

        // Both subscription and observation run on the io scheduler, so results are delivered with
        // postValue rather than by setting the value directly.
        QNotchApi.getInstance()
            .tags(tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeInRepository(this@TagRepository, {
                // A response without a body leaves tagInfo unchanged.
                it.response?.let {
                    tagInfo.postValue(it.tag)
                }
            },{
                ToastManager.getInstance().showToast("似乎已断开与互联网的连接")
                // On failure, null is posted, so observers receive a null value they must handle.
                tagInfo.postValue(null)
                it.printStackTrace()
            })

        // Each call starts a new request but returns the same LiveData instance.
        return tagInfo
    }

    fun follow(view: View) {
        if (UserManager.getInstance().needToLogin(view.context)) return

        // Uses the last value held by tagInfo; if there is none, or a failed fetch posted null, no
        // request is sent.
        tagInfo.value?.let { tagInfo ->
            // 要改变的关注值
            val followStatus = !tagInfo.followStatus
            // 改变后的关注人数
            val followerCount = if (followStatus) tagInfo.followerCount + 1 else tagInfo.followerCount - 1

            // Example: an unfollowed tag with 4 followers sends followStatus true and becomes 5.
            // Both values are written back only after success, and postValue is used because the
            // callback runs on an io thread.
            QNotchApi.getInstance()
                .subscribes(tagId, Constants.SubscribeType.TAG.value, followStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeInRepository(this@TagRepository, {
                    tagInfo.followStatus = followStatus
                    tagInfo.followerCount = followerCount
                    this@TagRepository.tagInfo.postValue(tagInfo)
                }, { error ->
                    ToastManager.getInstance().showToast("似乎已断开与互联网的连接")
                    error.printStackTrace()
                })
        }
    }

}
