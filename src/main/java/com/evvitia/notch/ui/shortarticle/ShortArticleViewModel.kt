/*
 * Extends the base post view model with the short article response LiveData for its post,
 * requested once at construction.
 */
package com.evvitia.notch.ui.shortarticle

import com.evvitia.notch.repository.post.ShortArticleRepository
import com.evvitia.notch.ui.postbase.PostBaseViewModel

class ShortArticleViewModel(postId: Int, val repository: ShortArticleRepository) : PostBaseViewModel(postId, repository) {
    val shortArticleResponseLiveData = repository.getResponseLiveData(postId)
}
