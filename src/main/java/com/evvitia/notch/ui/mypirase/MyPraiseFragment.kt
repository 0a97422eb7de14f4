/*
 * Shows a post list on top of PostListBaseFragment, and these overrides supply its view model,
 * recycler view and loading, empty and error handling. Loading appears as a dialog and emptiness
 * as the layout's own empty view, so the base class's view getters all return null. While its view
 * exists, the fragment listens on the default EventBus and removes deleted posts from the view
 * model's list. Refresh and scroll-to-top after refresh are both turned off.
 */
package com.evvitia.notch.ui.mypirase

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentMyPraiseBinding
import com.evvitia.notch.ui.postlistbase.PostListBaseFragment
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel
import com.evvitia.notch.utilities.PostDeleteEvent
import com.evvitia.notch.widget.LoadingDialog
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPraiseFragment : PostListBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MyPraiseFragment()
    }

    private lateinit var viewModel: MyPraiseViewModel
    private lateinit var binding: FragmentMyPraiseBinding
    private lateinit var loadingDialog: LoadingDialog
    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment, so a recreated view gets the same view model
        // back.
        viewModel = ViewModelProviders.of(this).get(MyPraiseViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_praise, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Paired with the unregister in onDestroyView, so each new view registers again only after
        // the old one has unregistered.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun getViewModel(): PostListBaseViewModel = viewModel

    override fun getListHeaderViews(): List<View>? = null

    override fun getRecyclerView(): BaseRefreshRecyclerView = binding.rvPost

    override fun ifScrollToTopWhenListChangeAfterRefresh(): Boolean = false

    override fun isPostListRefreshEnabled(): Boolean = false

    override fun showLoading(block: Boolean) {
        // The dialog is created on its first show, so showEmpty and dismissLoading must check
        // isInitialized before they dismiss it.
        if (!this::loadingDialog.isInitialized) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog.show()
        binding.emptyView.run {
            visibility = View.GONE
        }
    }

    override fun getLoadingView(): View? {
        return null
    }

    override fun getListEmptyView(): View? {
        return null
    }

    override fun getErrorView(): View? {
        return null
    }

    override fun showEmpty() {
        if (this::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
        binding.emptyView.run {
            visibility = View.VISIBLE
        }
    }

    override fun showError() {
        // An error only raises a fixed toast; the list and the empty view stay as they are.
        ToastManager.getInstance().showToast("似乎断开与互联网的连接")
    }

    override fun dismissLoading() {
        if (this::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
        binding.emptyView.run {
            visibility = View.GONE
        }
    }

    /**
     * Events are delivered on the main thread, so the view model's list changes on the same thread
     * the UI reads it from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDelete(event: PostDeleteEvent) {
        viewModel.removeFromLisByPostId(event.postId)
    }
}
