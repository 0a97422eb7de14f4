/*
 * Backs the post list screen with paged posts from a database-backed repository. The repository's
 * single Listing supplies the paged list, the network and refresh states and the has-more flag.
 * refresh and retry call that Listing's lambdas, and loadTop signals the repository through its
 * trigger. The user LiveData decides whether a click opens the user center or the login screen.
 */
package com.evvitia.notch.ui.main.post

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.view.View

import com.evvitia.notch.R
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.model.User
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.postlist.database.PostListDataBaseRepository
import com.evvitia.notch.ui.usercenter.UserCenterActivity
import com.evvitia.notch.ui.userlogin.UserLoginActivity

class PostViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Has to be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PostsListAdapter

    val repository: PostListDataBaseRepository = PostListDataBaseRepository(AppDatabase.getInstance())

    /**
     * The listing is read once, so every LiveData below comes from the same Listing.
     */
    private val repoResult: Listing<PostsBean> = repository.listing

    val posts: LiveData<PagedList<PostsBean>> = repoResult.pagedList

    val networkState: LiveData<NetworkState> = repoResult.networkState

    val refreshState: LiveData<NetworkState> = repoResult.refreshState

    val hasMore: LiveData<Boolean> = repoResult.hasMore

    val user: LiveData<User?> = UserManager.getInstance().user

    /**
     * Item spacing comes from two pixel offsets in the dimension resources.
     */
    val itemDecoration = PostListItemDecoration(application.resources.getDimensionPixelOffset(R.dimen.scaled_px_20), application.resources.getDimensionPixelOffset(R.dimen.scaled_px_2))

    fun refresh() {
        repoResult.refresh.invoke()
    }

    fun retry() {
        val listing = repoResult
        val retry = listing.retry
        retry.invoke()
    }

    fun loadTop() {
        // The value written here is null and only serves as a signal to the trigger's observers.
        this.repository.loadTopTrigger.value = null
    }

    fun onUserCenterClick(view: View) {
        // A null user, a null userId or a userId of 0 or less goes to login. For example, userId 0
        // opens the login screen and userId 7 opens the user center.
        if(user.value!=null&&(user.value?.userId?:0)>0) {
            UserCenterActivity.start(view.context)
        }else{
            UserLoginActivity.start(view.context)
        }

    }
}
