/*
 * Fills in the hooks of TopicBaseFragment for the avatar topic list: its view model, topic type, a
 * titled app bar whose left icon closes the activity, a two-column vertical staggered grid, and
 * the list adapter with its item decoration. One AvatarListAdapter is created lazily and cached,
 * so the adapter given to the RecyclerView and the one the decoration consults are the same
 * instance.
 */
package com.evvitia.notch.ui.avatar

import android.arch.lifecycle.ViewModelProviders
import android.arch.paging.PagedListAdapter
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.topicbase.TopicBaseFragment
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel
import com.evvitia.notch.ui.wallpaper.itemdecoration.MainListItemDecoration
import com.evvitia.notch.ui.wallpaper.itemdecoration.TopicDecorationAdapter
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.widget.CommonAppBar

/**
 * 头像 fragment
 */
class AvatarFragment : TopicBaseFragment() {

    private var adapter: AvatarListAdapter? = null

    /**
     * ViewModelProviders scopes the view model to this fragment, so repeated calls return the same
     * AvatarViewModel.
     */
    override fun getViewModel(): TopicBaseViewModel {
        return ViewModelProviders.of(this).get(AvatarViewModel::class.java)
    }

    override fun getTopicType(): Constants.TopicType {
        return Constants.TopicType.TOPIC_TYPE_AVATAR
    }

    override fun setupAppBar(commonAppBar: CommonAppBar) {
        commonAppBar.setTitleVisible(true)
        commonAppBar.setLeftVisible(true)
        commonAppBar.setRightVisible(false)
        commonAppBar.setTitle("头像")
        commonAppBar.setLeftIcon(R.drawable.ic_left)
        commonAppBar.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity?.finish()
            }
        })
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun getRecyclerViewAdapter(): PagedListAdapter<Picture, RecyclerView.ViewHolder> {
        return getAdapter()
    }

    override fun getRecyclerViewItemDecoration(): RecyclerView.ItemDecoration? {
        // The cast holds because AvatarListAdapter implements TopicDecorationAdapter; both
        // dimensions fall back to 0 when the fragment has no context.
        val adapter = getAdapter() as TopicDecorationAdapter<RecyclerView.ViewHolder>
        return MainListItemDecoration(adapter,
                if (context?.resources != null) context?.resources!!.getDimensionPixelOffset(R.dimen.list_padding_horizontal_main) else 0,
                if (context?.resources != null) context?.resources!!.getDimensionPixelOffset(R.dimen.list_divider_width_main) else 0)
    }

    /**
     * Creates the adapter on the first call and keeps it in the field for every later call.
     */
    private fun getAdapter(): AvatarListAdapter {
        return adapter ?: AvatarListAdapter(getViewModel(), this).also { adapter = it }
    }
}
