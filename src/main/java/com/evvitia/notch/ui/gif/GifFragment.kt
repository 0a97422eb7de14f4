/*
 * Configures the shared topic list screen for GIFs. The base fragment asks this subclass for the
 * app bar setup, a vertical linear layout manager, no item decoration, the adapter, the view model
 * and the topic type. The adapter is created on first request and reused, and it gets the same
 * view model the base class receives.
 */
package com.evvitia.notch.ui.gif

import android.arch.lifecycle.ViewModelProviders
import android.arch.paging.PagedListAdapter
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.evvitia.notch.R
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.topicbase.TopicBaseFragment
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.widget.CommonAppBar
import kotlin.jvm.JvmStatic

class GifFragment : TopicBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = GifFragment()
    }

    override fun setupAppBar(commonAppBar: CommonAppBar) {
        commonAppBar.setTitleVisible(true)
        commonAppBar.setLeftVisible(true)
        commonAppBar.setRightVisible(false)
        commonAppBar.setTitle("抖图")
        commonAppBar.setLeftIcon(R.drawable.ic_left)
        commonAppBar.setLeftClickListener {
            // The back arrow closes the hosting activity rather than popping the fragment.
            activity?.finish()
        }
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    override fun getRecyclerViewItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun getRecyclerViewAdapter(): PagedListAdapter<Picture, RecyclerView.ViewHolder> = getAdapter()

    private var adapter: GifAdapter? = null
    /**
     * Caches the adapter so repeated calls from the base class return one instance for this
     * fragment.
     */
    private fun getAdapter(): GifAdapter {
        var a = adapter
        if (a != null) return a
        a = GifAdapter(viewModel = getViewModel(), lifecycleOwner = this)
        adapter = a
        return a
    }

    override fun getViewModel(): TopicBaseViewModel =
            ViewModelProviders.of(this).get(GifViewModel::class.java)

    override fun getTopicType(): Constants.TopicType = Constants.TopicType.TOPIC_TYPE_GIF


}
