/*
 * Shows a tag's header and post list using the HomepageFragment base. The tag id goes from the
 * arguments into tagId in onCreate, and getCreatedView builds a TagViewModel from it. Because
 * viewModel is lateinit, observeData, share and getViewModel can only run after getCreatedView.
 * The EventBus registration made there is undone in onDestroyView, and in between post-delete
 * events remove posts from the list.
 */
package com.evvitia.notch.ui.homepage.tag

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.model.TagInfo
import com.evvitia.notch.ui.homepage.HomepageFragment
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel
import com.evvitia.notch.utilities.PostDeleteEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TagFragment : HomepageFragment() {
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var tagId: Int = 0
    private lateinit var viewModel: TagViewModel
    /**
     * Last TagInfo shown, used to tell a follow update for the same tag from a different tag.
     */
    private var tagInfo: TagInfo? = null

    companion object {
        private const val KEY_ID = "ID"

        fun newInstance(id: Int): TagFragment {
            val fragment = TagFragment()
            val args = Bundle()
            args.putInt(KEY_ID, id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tagId = it.getInt(KEY_ID)
        }
    }

    override fun getCreatedView(inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?): View {

        // ViewModelProviders keeps one TagViewModel per fragment scope, so the factory and its
        // tagId are used only when that instance is first created.
        viewModel = ViewModelProviders.of(this, TagViewModelFactory(tagId)).get(TagViewModel::class.java)

        // Registration happens once per view creation and is paired with the unregister in
        // onDestroyView; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)

        return super.getCreatedView(inflater, container, savedInstanceState)
    }

    override fun observeData() {
        super.observeData()
        val tagLiveData = viewModel.tagInfo
        // The observer is tied to the fragment's lifecycle, and null emissions are ignored.
        tagLiveData.observe(this, Observer {
            it?.let {
                // Same tag as before: only refresh the follow state, otherwise rebuild the header
                if (tagInfo != null && tagInfo!!.id == it.id) {
                    // Example: the old tag has id 5 and the new value also has id 5, so only the
                    // follower count and status are updated and the header is not rebuilt.
                    handleFollowCountAndStatus(it.followerCount, it.followStatus)
                } else {
                    // The click callback passes the clicked view to viewModel.subscribe, which
                    // calls the repository's follow.
                    setHeaderData(it.pic, it.title, it.description, it.followerCount, it.followStatus, true) { view: View ->
                        viewModel.subscribe(view)
                    }
                }
                // Stored after handling, so the next emission is compared with this one.
                tagInfo = it
            }
        })
    }

    override fun share(context: Context) {
        viewModel.share(context)
    }

    override fun getViewModel(): PostListBaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers the event on the main thread, so the list change happens on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDelete(event: PostDeleteEvent) {
        viewModel.removeFromLisByPostId(event.postId)
    }

    override fun ifShowPostTag(): Boolean {
        return false
    }

    override fun hasVideo(): Boolean {
        return true
    }
}
