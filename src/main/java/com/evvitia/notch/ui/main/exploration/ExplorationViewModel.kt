/*
 * Holds the exploration screen's state: a Listing built once from ExplorationRepository, whose
 * paged list, network, refresh, has-more, retry and banner values are exposed as fields. refresh
 * forwards to the Listing, and onCleared disposes the repository when the view model ends.
 */
package com.evvitia.notch.ui.main.exploration

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.view.View

import com.evvitia.notch.R
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Tag
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.exploration.ExplorationRepository
import com.evvitia.notch.ui.search.SearchActivity
import com.evvitia.notch.utilities.QNUtil

class ExplorationViewModel(application: Application) : AndroidViewModel(application) {

    val user = UserManager.getInstance().user

    /**
     * With headerCount 1 and no header divider, position 0 gets no line. With the footer divider
     * on, footerCount has no effect, and only the last position goes without a line. For example,
     * 10 items give lines under positions 1 to 8.
     */
    val itemDecoration =
            HorizontalLineItemDecoration(
                    application.resources.getDimensionPixelOffset(R.dimen.scaled_px_20),
                    application.resources.getDimensionPixelOffset(R.dimen.scaled_px_2),
                    QNUtil.getColorFromRes(application, R.color.gray_line),
                    footerCount = 1,
                    footerUseDivider =  true,
                    headerCount = 1,
                    headerUseDivider = false)

    //dependency inject
    val repository: ExplorationRepository = ExplorationRepository(AppDatabase.getInstance())

    /**
     * lateinit: reading this before it is assigned throws.
     */
    lateinit var adapter: ExplorationAdapter

    /**
     * repository must already be set before this initializer runs, so the order of these
     * properties matters.
     */
    val result: Listing<Tag> =  repository.getListing()

    val explorations = result.pagedList
    val networkState = result.networkState
    val refreshState = result.refreshState
    val hasMore  = result.hasMore
    val retry = result.retry
    val bannerList = repository.bannerLiveData

    fun search(view: View) {
        SearchActivity.start(view.context)
    }

    fun refresh() {
        result.refresh()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here ties the repository's work to the view model's lifetime.
        repository.dispose()
    }
}
