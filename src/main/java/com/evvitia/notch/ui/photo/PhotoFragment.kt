/*
 * Shows one photo post. The post id goes from the arguments bundle into a PhotoViewModel built by
 * PostBaseViewModelFactory. The base fragment gets the app bar, list, bottom bar and header view
 * through the overridden getters. The header is a PhotoViewHolder that is refreshed from the view
 * model's photo response LiveData. Because of lateinit, getViewModel() needs getCreatedView() to
 * have set binding, and getPostView() needs getViewModel() to have set viewModel.
 */
package com.evvitia.notch.ui.photo

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.FragmentPhotoBinding
import com.evvitia.notch.repository.post.PhotoRepository
import com.evvitia.notch.ui.main.post.viewholder.PhotoViewHolder
import com.evvitia.notch.ui.postbase.PostBaseFragment
import com.evvitia.notch.ui.postbase.PostBaseViewModel
import com.evvitia.notch.ui.postbase.PostBaseViewModelFactory
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.PostBottomBar
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

class PhotoFragment : PostBaseFragment() {

    companion object {
        private const val ARGUMENTS_BUNDLE_EXTRA_KEY = "POST_ID"

        fun newInstance(postId: Int): PhotoFragment {
            val fragment = PhotoFragment()

            val bundle = Bundle()
            bundle.putInt(ARGUMENTS_BUNDLE_EXTRA_KEY, postId)
            fragment.arguments = bundle

            return fragment
        }
    }

    private var postId: Int = 0
    private lateinit var viewModel: PhotoViewModel
    private lateinit var binding: FragmentPhotoBinding

    override fun getScrollOffset(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or with the key absent, the id becomes 0.
        postId = arguments?.getInt(ARGUMENTS_BUNDLE_EXTRA_KEY) ?: 0
    }

    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo, container, false)
        // Lets the binding's LiveData expressions follow this fragment's lifecycle.
        binding.setLifecycleOwner(this)
        return binding.root
    }


    override fun getViewModel(): PostBaseViewModel {

        // The provider keeps one model per fragment scope, so the factory's id and repository are
        // used only when the model is first created.
        viewModel = ViewModelProviders.of(this, PostBaseViewModelFactory(postId, PhotoRepository(AppDatabase.getInstance())))
                .get(PhotoViewModel::class.java)
        binding.viewModel = viewModel
        return viewModel
    }

    override fun getAppBar(): CommonAppBar {
        return binding.appBar
    }

    override fun getRecyclerView(): BaseRefreshRecyclerView {
        return binding.recyclerView
    }

    override fun getBottomBar(): PostBottomBar {
        return binding.bottomBar
    }

    override fun getPostView(): View {
        val headerHolder = PhotoViewHolder.create(binding.recyclerView.getInnerRecyclerView(), this, viewModel.repository)
        // The header's own bottom bar is hidden, since the screen uses the one from
        // getBottomBar().
        headerHolder.setBottomBarVisible(false)

        viewModel.photoResponseLiveData.observe(this, Observer {
            // A null emission or null response skips the rebind, but status is still updated and
            // loading dismissed. The title prefers showInfo content over the post title.
            it?.response?.let {
                headerHolder.bind(it.post)
                headerHolder.setTitle(it.post.showInfo?.content ?: it.post.title)
            }
            updateViewStatus(it)
            dismissLoading()
        })
        return headerHolder.itemView
    }
}
