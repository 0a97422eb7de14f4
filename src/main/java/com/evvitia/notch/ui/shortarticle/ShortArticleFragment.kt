/*
 * Shows one short article post through the PostBaseFragment scaffolding, feeding that base class
 * views from a data binding and a view model built for the post id. The id arrives in the
 * arguments bundle, is read in onCreate and goes to the view model factory. A header view holder
 * draws the post each time the response data changes, then the page status is updated and loading
 * is hidden.
 */
package com.evvitia.notch.ui.shortarticle

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.ShortArticleResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.FragmentShortArticleBinding
import com.evvitia.notch.repository.post.ShortArticleRepository
import com.evvitia.notch.ui.main.post.viewholder.ShortArticleViewHolder
import com.evvitia.notch.ui.postbase.PostBaseFragment
import com.evvitia.notch.ui.postbase.PostBaseViewModel
import com.evvitia.notch.ui.postbase.PostBaseViewModelFactory
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.PostBottomBar
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

class ShortArticleFragment : PostBaseFragment() {

    companion object {
        private const val ARGUMENTS_BUNDLE_EXTRA_KEY = "POST_ID"
        fun newInstance(postId: Int): ShortArticleFragment {
            val fragment = ShortArticleFragment()
            val bundle = Bundle()
            bundle.putInt(ARGUMENTS_BUNDLE_EXTRA_KEY, postId)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getScrollOffset() = 0


    private lateinit var binding: FragmentShortArticleBinding
    private var postId = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives 0, matching the activity's default.
        postId = arguments?.getInt(ARGUMENTS_BUNDLE_EXTRA_KEY)?:0
    }


    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_short_article, container, false)
        // Lets LiveData expressions bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun getAppBar(): CommonAppBar = binding.appBar

    private lateinit var viewModel: ShortArticleViewModel
    override fun getViewModel(): PostBaseViewModel {
        // ViewModelProviders keeps one instance per fragment across configuration changes, so the
        // factory and its repository are used only when none exists yet; binding must already be
        // inflated here.
        viewModel = ViewModelProviders.of(this, PostBaseViewModelFactory(postId, ShortArticleRepository(AppDatabase.getInstance()))).get(ShortArticleViewModel::class.java)
        binding.viewModel = viewModel
        return viewModel
    }

    override fun getRecyclerView(): BaseRefreshRecyclerView = binding.recyclerView
    override fun getBottomBar(): PostBottomBar = binding.bottomBar

    override fun getPostView(): View {
        val recyclerView = binding.recyclerView.getInnerRecyclerView()
        // Reads viewModel, which is assigned only in getViewModel, so that method must run first.
        val headerHolder = ShortArticleViewHolder.create(recyclerView, viewModel.repository)
        headerHolder.setBottomBarVisible(false)

        viewModel.shortArticleResponseLiveData.observe(this, object : Observer<BaseV3Response<ShortArticleResponseModel>> {
            override fun onChanged(response: BaseV3Response<ShortArticleResponseModel>?) {
                response?.response?.let {
                    headerHolder.bind(it.post)
                    // Prefers the show info content as the title, falling back to the post title
                    // when it is null.
                    headerHolder.setTitle(it.post.showInfo?.content ?: it.post.title )
                }
                // Runs even for a null response so the page status still reflects it.
                updateViewStatus(response)
                dismissLoading()
            }
        })

        return headerHolder.itemView
    }

}
