/*
 * Backs a post detail screen. The post, its praise state and a paged comment listing come as
 * LiveData from repositories keyed by postId, and the click handlers change that LiveData and call
 * the repositories. Praise and comment counts are changed on the post object itself and copied
 * into the recommendation list store. All three repositories are disposed in onCleared.
 */
package com.evvitia.notch.ui.postbase

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import android.util.SparseBooleanArray
import android.view.View
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Comment
import com.evvitia.notch.model.CommentForm
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.commentlist.CommentListRepository
import com.evvitia.notch.repository.post.PostBaseRepository
import com.evvitia.notch.repository.post.recommendation.RecommendationDataBaseRepository
import com.evvitia.notch.widget.PostBottomBar

open class PostBaseViewModel(val postId: Int, private val postRepository: PostBaseRepository) : ViewModel() {
    open val post: MutableLiveData<V3Post> = postRepository.getPostLiveData(postId)

    /**
     * Emits null while the post is null, and follows every reassignment of post, including the
     * count updates below.
     */
    open val commentCountLiveData: LiveData<Int?> = Transformations.map(post) {
        it?.commentCount
    }

    val scroll2CommentTrigger = MutableLiveData<Unit>()

    private val commentsRepository: CommentListRepository = CommentListRepository(postId, AppDatabase.getInstance())
    val comments: LiveData<PagedList<Comment>>
    val commentPraiseMap: LiveData<SparseBooleanArray>
    val commentInsertEvent: MutableLiveData<Int>
    val networkState: LiveData<NetworkState>
    val refreshState: LiveData<NetworkState>
    val hasMore: LiveData<Boolean>
    val retry: () -> Unit
    private val repoResult: Listing<Comment>
    val commentTarget = MutableLiveData<CommentForm>()
    private val postListRepository = RecommendationDataBaseRepository(AppDatabase.getInstance())

    val praiseMap: LiveData<SparseBooleanArray> = postRepository.postPraiseMapLiveData

    /**
     * These fields have no initializers, so they are set here. repoResult must be assigned before
     * its members are copied.
     */
    init {
        commentPraiseMap = commentsRepository.commentPraiseMapLiveData
        repoResult = commentsRepository.getListing()
        comments = repoResult.pagedList
        networkState = repoResult.networkState
        refreshState = repoResult.refreshState
        hasMore = repoResult.hasMore
        retry = repoResult.retry
        commentInsertEvent = commentsRepository.commentInsertTrigger
    }

    fun onDeletePost(onNext: () -> Unit, onError: () -> Unit) {
        post.value?.let {
            postRepository.deletePost(it.id, onNext, onError)
        }
    }

    fun onCommentClick(view: View, post: V3Post?) {
        // Also true when comments has no value yet, because null != 0. Setting null still notifies
        // scroll2CommentTrigger observers.
        if (comments.value?.size != 0) {
            scroll2CommentTrigger.value = null
            ToastManager.getInstance().showDebugToast("onCommentClick")
        }
    }

    fun onPraiseClick(view: View, post: V3Post?) {
        post?.let {
            // A missing map or entry counts as not praised. Example: if the post is praised with a
            // praiseCount of 5, the count becomes 4 and dispraisePost is called.
            if (praiseMap.value?.get(post.id) == true) {
                // The same object is changed in place and then reassigned, which notifies
                // observers of post.
                this.post.value = post.apply { praiseCount = praiseCount.minus(1) }.also {
                    postListRepository.handlePostPraiseCount(it.id, it.praiseCount)
                }
                postRepository.dispraisePost(post.id)
            } else {
                this.post.value = post.apply { praiseCount = praiseCount.plus(1) }.also {
                    postListRepository.handlePostPraiseCount(it.id, it.praiseCount)
                }
                postRepository.praisePost(post.id)
            }
        }
    }

    fun onShareClick(view: View, post: V3Post?) {
        post?.let {
            ShareManager.getInstance().sharePost((view.context as Activity), post.id, post.share?.url, post.share?.title, post.share?.description, post.share?.sharePic)
        }
    }

    fun onCommentPraiseClick(view: View, comment: Comment?) {
        comment?.let {
            // Only calls the repository, with no local count change.
            if (commentPraiseMap.value?.get(comment.id) == true) {
                commentsRepository.dispraiseComment(comment.id)
            } else {
                commentsRepository.praiseComment(comment.id)
            }
        }
    }

    fun onCommentClick(view: View, comment: Comment?) {
        // A null comment leaves the parent fields null. parentIndex is -1 if the comment is not in
        // the loaded list, and null if no list has loaded.
        commentTarget.value = CommentForm().apply {
            post_id = postId
            parent_name = comment?.author?.username
            parent_id = comment?.id
            parentIndex = comments.value?.indexOf(comment)
        }
    }

    fun onSendClick(view: View, post: V3Post?) {
        // The send button sits four levels below the bottom bar
        (view.parent.parent.parent.parent as? PostBottomBar)?.run {
            currentComment.post_id = postId
            if (!currentComment.content.isNullOrEmpty()) {
                commentsRepository.sendComment(currentComment)
            }
        }
    }

    fun updateCommentCount() {
        // Does nothing when post has no value. Otherwise a count of 3 becomes 4, and 4 is stored
        // for postId.
        post.value = post.value?.apply {
            commentCount = commentCount.plus(1)
        }?.also {
            postListRepository.handlePostCommentCount(postId, it.commentCount)
        }
    }

    override fun onCleared() {
        super.onCleared()
        postRepository.dispose()
        postListRepository.dispose()
        commentsRepository.dispose()
    }
}
