/*
 * Reads the author id from its arguments in onCreate, then builds AuthorViewModel through
 * AuthorViewModelFactory once the base class asks for the view in getCreatedView, so the id has to
 * be set before then. observeData checks each author value against the last one kept in
 * authorInfo. A different id redraws the whole header, while the same id only updates the follower
 * count and the follow state. The fragment stays registered with EventBus from getCreatedView
 * until onDestroyView, and it removes any deleted post from this author's list. Sharing and the
 * list itself come from the view model that getViewModel returns.
 */
package com.evvitia.notch.ui.homepage.author

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.AuthorInfo
import com.evvitia.notch.ui.homepage.HomepageFragment
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel
import com.evvitia.notch.utilities.PostDeleteEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * An author's posts under a header with the author's picture, description and follow button.
 */
class AuthorFragment : HomepageFragment() {
    /**
     * Stays 0 when the fragment has no arguments; it is read before getCreatedView hands it to the
     * factory.
     */
    private var authorId: Int = 0
    private lateinit var viewModel: AuthorViewModel
    /**
     * The last author value handled; its id is compared with each new value to tell a new author
     * from a follow change.
     */
    private var authorInfo: AuthorInfo? = null

    companion object {
        /**
         * An argument key in the fragment's own bundle, separate from the activity's intent extra
         * even though the string is the same.
         */
        private const val KEY_ID = "ID"

        fun newInstance(authorId: Int): AuthorFragment {
            val fragment = AuthorFragment()
            val args = Bundle()
            args.putInt(KEY_ID, authorId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            authorId = it.getInt(KEY_ID)
        }
    }

    override fun getCreatedView(inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?): View {
        // ViewModelProviders keeps one instance per fragment across configuration changes, so the
        // factory runs only when no instance exists yet.
        viewModel = ViewModelProviders.of(this, AuthorViewModelFactory(authorId)).get(AuthorViewModel::class.java)
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // viewModel is assigned before this call, so getViewModel can return it from here on.
        return super.getCreatedView(inflater, container, savedInstanceState)
    }

    override fun observeData() {
        super.observeData()
        viewModel.authorInfo.observe(this, Observer {
            it?.let {
                if (authorInfo?.id == it.id) {
                    // A follow or unfollow: only the count and the button change.
                    handleFollowCountAndStatus(it.followerCount, it.followStatus)
                } else {
                    // The picture falls back to facePic and a missing username to an empty string;
                    // the follow button's click passes its view on to the repository's follow.
                    setHeaderData(it.pic ?: it.facePic, it.username ?: "", it.description, it.followerCount, it.followStatus, false) { view: View ->
                        viewModel.subscribe(view)
                    }
                    // Nobody follows themselves.
                    if (UserManager.getInstance().user.value?.userId == it.id) hideFollowButton()
                }
                // Stored after either branch, so the next value is compared with this one.
                authorInfo = it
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDelete(event: PostDeleteEvent) {
        // Runs on the main thread and drops the deleted post from this author's list by its id.
        viewModel.removeFromLisByPostId(event.postId)
    }

    override fun hasVideo(): Boolean {
        return true
    }
}
