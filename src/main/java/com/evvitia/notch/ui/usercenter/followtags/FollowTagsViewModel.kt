/*
 * Provides a paged list of tags and its network, refresh, has-more and retry state. All of these
 * come from one listing that FollowTagsRepository builds when the view model is created. refresh()
 * and subscribe() forward to that listing and repository, and onCleared() disposes the repository.
 */
package com.evvitia.notch.ui.usercenter.followtags

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import android.view.View

import com.evvitia.notch.QNApplication
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.Tag
import com.evvitia.notch.repository.follow.tags.FollowTagsRepository
import com.evvitia.notch.ui.main.exploration.HorizontalLineItemDecoration
import com.evvitia.notch.utilities.QNUtil

class FollowTagsViewModel: ViewModel() {

  val repository = FollowTagsRepository()
  /**
   * getListing() runs once here, so every exposed value below reads from the same listing.
   */
  val result = repository.getListing()

  val tags: LiveData<PagedList<Tag>> = result.pagedList
  val networkState = result.networkState
  val refreshState = result.refreshState
  val hasMore = result.hasMore
  val retry = result.retry

  val itemDecoration = HorizontalLineItemDecoration(0,
      DeviceInfoManager.getInstance().designedDp2px(2f, 375),
      QNUtil.getColorFromRes(QNApplication.instance(), R.color.gray_line),
      1, true, 0, false)

  /**
   * This cast requires the view's context to be an Activity.
   */
  fun finish(view: View) {
    (view.context as Activity).finish()
  }

  fun refresh() {
    result.refresh()
  }

  fun subscribe(view: View, tagId: Int) {
    repository.follow(view, tagId)
  }

  override fun onCleared() {
    super.onCleared()
    // Runs when the owning screen is destroyed for good, after which the repository is no longer
    // used.
    repository.dispose()
  }
}
