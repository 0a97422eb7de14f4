/*
 * Holds state for the followed-authors list, exposing LiveData for the author page list, network
 * state, refresh state and has-more flag from one Listing. Refresh goes through the Listing, and
 * follow actions go to FollowAuthorsRepository. The repository is disposed when the ViewModel is
 * cleared.
 */
package com.evvitia.notch.ui.usercenter.followauthors

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import android.view.View
import com.evvitia.notch.QNApplication
import com.evvitia.notch.R
import com.evvitia.notch.api.AuthorResponseModel
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.follow.authors.FollowAuthorsRepository
import com.evvitia.notch.ui.main.exploration.HorizontalLineItemDecoration
import com.evvitia.notch.utilities.QNUtil

class FollowAuthorsViewModel : ViewModel() {
    val repository = FollowAuthorsRepository()
    val result: Listing<AuthorResponseModel> = repository.getListing()

    val authors: LiveData<PagedList<AuthorResponseModel>> = result.pagedList
    val networkState: LiveData<NetworkState> = result.networkState
    val refreshState: LiveData<NetworkState> = result.refreshState
    val hasMore: LiveData<Boolean> = result.hasMore
    val retry: () -> Unit = result.retry
    /**
     * The divider colour is read from the application's gray_line resource through
     * QNApplication.instance().
     */
    val itemDecoration: HorizontalLineItemDecoration = HorizontalLineItemDecoration(
        0,
        DeviceInfoManager.getInstance()
            .designedDp2px(2F, 375), QNUtil.getColorFromRes(QNApplication.instance(), R.color.gray_line), 1, true, 0, false
    )

    fun finish(view: View) {
        (view.context as Activity).finish()
    }

    fun refresh() = result.refresh()

    /**
     * Has the same shape as AuthorsAdapter.AuthorsListener.onSubscribeClick; the clicked view and
     * author id are passed straight to the repository.
     */
    fun subscribe(view: View, authorId: Int) {
        repository.follow(view, authorId)
    }

    override fun onCleared() {
        super.onCleared()
        // The repository is disposed here because it is created by and lives with this ViewModel.
        repository.dispose()
    }

}
