/*
 * Shows a post list on top of PostListBaseFragment, using data binding to link it to
 * MyPublishViewModel and taking the recycler view from the binding. The base class calls the
 * overridden hooks to get the view, view model and list. It calls the show and dismiss hooks to
 * switch between a loading dialog, built on first use, and an empty view. Pull refresh is off, and
 * post-delete events from EventBus remove the matching post through the view model.
 */
package com.evvitia.notch.ui.mypublish

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentMyPublishBinding
import com.evvitia.notch.ui.postlistbase.PostListBaseFragment
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel
import com.evvitia.notch.utilities.PostDeleteEvent
import com.evvitia.notch.widget.LoadingDialog
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPublishFragment : PostListBaseFragment() {

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var viewModel: MyPublishViewModel
    private lateinit var binding: FragmentMyPublishBinding


    /**
     * Balances the EventBus registration made in getCreatedView, so each created view registers
     * once and stops receiving events when it is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    override fun getCreatedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Both lateinit fields are first assigned here, so reading them through getViewModel or
        // getRecyclerView before this runs would throw.
        viewModel = ViewModelProviders.of(this).get(MyPublishViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_publish, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun getLoadingView(): View? = null

    override fun getErrorView(): View? = null

    override fun getViewModel(): PostListBaseViewModel = viewModel

    override fun getRecyclerView(): BaseRefreshRecyclerView = binding.rvPost


    override fun isPostListRefreshEnabled(): Boolean = false

    override fun ifScrollToTopWhenListChangeAfterRefresh(): Boolean = false

    override fun getListEmptyView(): View? = null

    override fun getListHeaderViews(): List<View>? = null

    override fun showLoading(block: Boolean) {
        // The dialog is built on first use and reused after that, and the empty view is hidden
        // while loading.
        if (!::loadingDialog.isInitialized) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog.show()
        binding.emptyView.visibility = View.GONE
    }

    override fun showEmpty() {
        // This guard is needed because showEmpty may run before any showLoading has created the
        // dialog.
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showError() {
        ToastManager.getInstance().showToast("似乎断开与互联网的连接")
    }

    override fun dismissLoading() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
        binding.emptyView.visibility = View.GONE
    }

    /**
     * Events arrive on the main thread, so the list can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDelete(event:PostDeleteEvent){
        viewModel.removeFromLisByPostId(event.postId)
    }

    companion object {

        @JvmStatic
        fun newInstance() = MyPublishFragment()
    }
}
