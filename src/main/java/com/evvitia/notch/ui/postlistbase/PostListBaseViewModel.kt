/*
 * Abstract base ViewModel for post lists: subclasses supply the listing repository and the
 * refresh, load-top and praise-count handlers, while retry and cleanup are shared and both go
 * through that repository.
 */
package com.evvitia.notch.ui.postlistbase

import android.arch.lifecycle.ViewModel

import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.IListingRepository

/**
 * 字贴列表的 ViewModel 基类
 */
abstract class PostListBaseViewModel : ViewModel() {

    abstract val repository: IListingRepository<V3Post>

    abstract fun refresh()

    abstract fun loadTop()

    abstract fun handlePostPraiseCount(postId: Int, praiseCount: Int)

    fun retry() {
        repository.getListing().retry.invoke()
    }


    override fun onCleared() {
        super.onCleared()
        // Releases the repository when the ViewModel is destroyed.
        repository.dispose()
    }


}
