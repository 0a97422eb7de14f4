/*
 * Shows one post's detail: the post body is HTML rendered in a web view held inside a wrapper,
 * which getPostView hands to the base fragment, with the app bar, list and bottom bar coming from
 * the data-bound layout. The post id comes from the arguments bundle that newInstance builds, and
 * goes into the view model factory. getPostView attaches PostDetailPageClient and loads the first
 * non-null response's HTML one time. The page client then registers listeners that report the page
 * height back through updateWrapperHeight. getViewModel must run before getPostView, because
 * getPostView reads the lateinit viewModel.
 */
package com.evvitia.notch.ui.postdetail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.V3PostResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.FragmentPostDetailBinding
import com.evvitia.notch.repository.post.PostRepository
import com.evvitia.notch.ui.postbase.PostBaseFragment
import com.evvitia.notch.ui.postbase.PostBaseViewModel
import com.evvitia.notch.ui.postbase.PostBaseViewModelFactory
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.IPostBottomBar
import com.evvitia.notch.widget.LoadingDialog
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

class PostDetailFragment : PostBaseFragment() {

    /**
     * Read in onCreate; it is 0 when the arguments or the key are missing.
     */
    private var postId: Int = 0

    private var appBarHeight = 0

    private var bottomBarHeight = 0

    internal lateinit var binding: FragmentPostDetailBinding

    private lateinit var viewModel: PostDetailViewModel

    /**
     * Created in getPostView and read by the page client and its listeners, so any access before
     * that throws.
     */
    internal lateinit var webViewWrapper: ArticleWebViewWrapper

    internal lateinit var webView: PostDetailWebView

    /**
     * Created on the first showLoading; dismissLoading checks that it exists before using it.
     */
    internal lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        postId = arguments?.getInt(ARGUMENTS_BUNDLE_EXTRA_KEY) ?: 0

        // Pixel sizes from dimension resources, or 0 when no context is attached yet.
        appBarHeight = context?.resources?.getDimensionPixelSize(R.dimen.common_app_bar_height) ?: 0
        bottomBarHeight = context?.resources?.getDimensionPixelSize(R.dimen.post_bottom_bar_fold_height) ?: 0
    }

    override fun getScrollOffset(): Int = 0

    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_post_detail, container, false)

        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun getAppBar(): CommonAppBar = binding.appBar

    override fun getViewModel(): PostBaseViewModel {

        // The factory carries the post id and a repository built on the app database, so the view
        // model is tied to this post.
        viewModel = ViewModelProviders
                .of(this, PostBaseViewModelFactory(
                        postId, PostRepository(AppDatabase.getInstance())))
                .get(PostDetailViewModel::class.java)

        binding.viewModel = viewModel

        return viewModel
    }

    override fun getRecyclerView(): BaseRefreshRecyclerView {
        binding.recyclerView.hasArticleWebView(true)
        return binding.recyclerView
    }

    override fun getBottomBar(): IPostBottomBar = binding.bottomBar

    override fun getPostView(): View? {
        webViewWrapper = ArticleWebViewWrapper(context)
        webViewWrapper.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        webView = PostDetailWebView(context)
        webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        webView.webViewClient = PostDetailPageClient(this)
        // An anonymous object rather than a lambda, so that it can remove itself through this
        // after the first load.
        viewModel.responseLiveData.observe(this, object : Observer<BaseV3Response<V3PostResponseModel>> {
            override fun onChanged(t: BaseV3Response<V3PostResponseModel>?) {
                updateViewStatus(t)

                // A missing response only updates the status and ends loading, and the observer
                // stays attached so a later value can still load the page.
                if (t?.response == null) {
                    dismissLoading()
                    return
                }

                // The share URL, which may be null, serves as both the base for relative links and
                // the history URL.
                webView.loadDataWithBaseURL(t.response!!.post.share?.url,
                        t.response!!.showInfo.body, "text/html", "UTF-8",
                        t.response!!.post.share?.url)

                // The page is loaded only once
                viewModel.responseLiveData.removeObserver(this)
            }
        })
        webViewWrapper.addView(webView)

        return webViewWrapper
    }

    override fun showLoading(block: Boolean) {
        if (!this::loadingDialog.isInitialized) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog.show()
    }

    override fun dismissLoading() {
        if (this::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        // Blanks the page before the web view is destroyed and before the base class tears down
        // the view.
        webView.loadUrl("about:blank")
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * Called on each draw. MATCH_PARENT is first swapped for the wrapper's current height so the
     * heights can be compared. The web view only shrinks, and only for a positive height. The
     * wrapper always takes the new height. Example: with a wrapper of 1920, a height of 1600.5
     * sets both to 1600, while 2400 leaves the web view at 1920 and sets the wrapper to 2400.
     */
    fun updateWrapperHeight(newHeight: Float) {
        if (webView.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            webView.layoutParams.height = webViewWrapper.height
        }
        if (webView.layoutParams.height >
                newHeight && newHeight > 0) {
            webView.layoutParams.height = newHeight.toInt()
        }

        // Requests layout only when the truncated height changes, so an unchanged page height adds
        // no layout pass on every draw.
        if (webViewWrapper.layoutParams.height != newHeight.toInt()) {
            webViewWrapper.layoutParams.height = newHeight.toInt()
            webViewWrapper.requestLayout()
        }
    }

    companion object {
        private const val LOG_TAG = "PostDetailFragment"

        private const val ARGUMENTS_BUNDLE_EXTRA_KEY = "POST_ID"

        private const val HEADER_COUNT = 2

        /**
         * Stores the id under the same key that onCreate reads back.
         */
        fun newInstance(postId: Int): PostDetailFragment {
            val fragment = PostDetailFragment()

            val arguments = Bundle()
            arguments.putInt(ARGUMENTS_BUNDLE_EXTRA_KEY, postId)

            fragment.arguments = arguments
            return fragment
        }
    }

}
