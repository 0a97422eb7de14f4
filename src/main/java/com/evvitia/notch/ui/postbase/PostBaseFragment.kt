/*
 * Hosts a post detail screen: the post view sits above a paged comment list, with an app bar and a
 * comment bottom bar. Subclasses supply the view, view model, list, bars, post view and scroll
 * offset. onActivityCreated reads them once and then wires everything. Observers on the post show
 * the owner-only menu icon and rebuild the related-articles header. A one-shot observer sets up
 * the comment list after the first post emission. With a post view present, the headers are the
 * post view, the related-articles container, and then either the comment title or the empty view.
 */
package com.evvitia.notch.ui.postbase

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.paging.PagedList
import android.databinding.DataBindingUtil
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evvitia.notch.R
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.V3Meta
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.databinding.ListItemPostCommentHeaderBinding
import com.evvitia.notch.model.Comment
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.QNUtil
import com.evvitia.notch.utilities.imageloader.ImgLoader
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.DeletePostDialog
import com.evvitia.notch.widget.IPostBottomBar
import com.evvitia.notch.widget.LoadingDialog
import com.evvitia.notch.widget.PostBottomBar
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

abstract class PostBaseFragment : BaseFragment() {

  private lateinit var viewModel: PostBaseViewModel
  private var postView: View? = null
  /**
   * Holds the paged-list index of the most recently inserted comment; within this class it is only
   * assigned.
   */
  internal var pendingScrollIndex: Int? = null
  private lateinit var recyclerView: BaseRefreshRecyclerView
  private lateinit var bottomBar: IPostBottomBar
  private lateinit var appBar: CommonAppBar
  private var loadingDialog: LoadingDialog? = null

  /**
   * Lazy, so requireContext is only called on first use, when the fragment is attached.
   */
  private val deletePostDialog by lazy {
    DeletePostDialog(requireContext())
  }

  /**
   * Final, so subclasses provide their layout through getCreatedView instead of overriding this.
   */
  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    return getCreatedView(inflater, container, savedInstanceState)
  }

  final override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The abstract getters are read once and cached here; every lateinit field must be set before
    // the observers and setup calls below touch it.
    viewModel = getViewModel()
    recyclerView = getRecyclerView()
    bottomBar = getBottomBar()
    appBar = getAppBar()

    appBar.setLeftClickListener(View.OnClickListener { activity?.finish() })
    appBar.setRightClickListener(RightClickListener(this, viewModel))

    recyclerView.getInnerRecyclerView().setHasFixedSize(true)
    recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false))
    val adapter = PostCommentAdapter(viewModel, this as LifecycleOwner)
    recyclerView.setAdapter(adapter)
    recyclerView.setRefreshEnabled(false)
    recyclerView.setBiggerLoadMore(true)
    postView = getPostView()
    postView?.let(recyclerView::addHeader)

    val articleMoreContainer = FrameLayout(context)
    articleMoreContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    // Runs on every post emission. The right icon is shown only when a user is logged in and that
    // user's id equals the post's userId; a different user hides it, and a logged-out state leaves
    // the bar untouched.
    viewModel.post.observe(this, Observer { post ->
      post?.userId?.toInt()?.let {
        if (UserManager.getInstance().isLoggedIn()) {
          UserManager.getInstance().user.value?.let { user ->
            if (it == user.userId) {
              getAppBar().setRightIcon(requireContext().getDrawable(R.drawable.ic_appbar_more))
            } else {
              getAppBar().setRightVisible(false)
            }
          }
        }
      }


      // Rebuilds only when related posts exist; clearing the container first keeps repeated
      // emissions from stacking duplicate lists.
      if (post?.postRelateds.isNullOrEmpty().not()) {
        articleMoreContainer.removeAllViews()
        val moreView = LayoutInflater.from(context).inflate(R.layout.view_article_more_container,
            articleMoreContainer,
            false)
        val container = moreView.findViewById<LinearLayout>(R.id.container)
        post?.postRelateds?.forEach { feed ->
          val itemView = LayoutInflater.from(context).inflate(R.layout.item_article_more,
              container,
              false)
          val cover = itemView.findViewById<ImageView>(R.id.cover)
          val videoIcon = itemView.findViewById<ImageView>(R.id.videoIcon)
          val title = itemView.findViewById<TextView>(R.id.title)
          feed.indexInfo?.indexPic?.let { url ->
            ImgLoader.getInstance().loadImg(cover,
                url,
                ImageView.ScaleType.CENTER_CROP,
                false,
                ContextCompat.getDrawable(cover.context, R.drawable.ic_placeholder_post))
          }
          title.text = feed.post.title
          itemView.setThrottleClickListener(ArticleClickListener(feed))
          if (feed.post.indexType == Constants.PostIndexType.POST_INDEX_TYPE_VIDEO.value) {
            videoIcon.visibility = View.VISIBLE
          } else {
            videoIcon.visibility = View.GONE
          }
          container.addView(itemView)
          // Each item is followed by a divider, so N related posts add 2N children; the removal
          // below drops the final divider, e.g. 3 posts give 6 children, then 5.
          val divider = View(context)
          divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              DeviceInfoManager.getInstance().designedDp2px(1.5f, 375))
          divider.background = ColorDrawable(QNUtil.getColorFromRes(divider.context, R.color.gray_line))
          container.addView(divider)
        }
        // drop the divider after the last item
        container.removeViewAt(container.childCount - 1)
        articleMoreContainer.addView(moreView)
      }

    })

    // One-shot observer: it unregisters after the first emission, so setupComment runs at most
    // once. If that first value is null, comments are never set up.
    viewModel.post.observe(this, object : Observer<V3Post> {
      override fun onChanged(it: V3Post?) {
        it?.let { setupComment(adapter) }

        viewModel.post.removeObserver(this)
      }
    })

    // Added after the post view, so the related container is the second header.
    recyclerView.addHeader(articleMoreContainer)
    setupBottomBar()
    // The dialog opens at setup; dismissLoading closes it.
    showLoading()
  }

  private fun setupComment(adapter: PostCommentAdapter) {
    val inflater = LayoutInflater.from(context)
    val titleBinding = DataBindingUtil.inflate<ListItemPostCommentHeaderBinding>(inflater,
        R.layout.list_item_post_comment_header,
        recyclerView.getInnerRecyclerView(),
        false)
    titleBinding.lifecycleOwner = this
    titleBinding.listener = viewModel


    // Binds the list's load-more footer to the view model's network state, hasMore flag and retry
    // action.
    recyclerView.bindLoadMoreState(this, viewModel.networkState, viewModel.hasMore, viewModel.retry)


    context?.resources?.getDimensionPixelSize(R.dimen.scaled_px_98)
    val emptyView = LayoutInflater.from(context).inflate(R.layout.view_post_comment_empty,
        recyclerView.getInnerRecyclerView(),
        false)
    // Swaps the third header between the comment title and the empty view, depending on whether
    // the page is empty.
    viewModel.comments.observe(this, Observer<PagedList<Comment>> {
      adapter.submitList(it)
      if (it != null && it.size == 0) {
        // Without a post view, the empty case returns before switching headers.
        val postView = this.postView ?: return@Observer
        // Visible list height is the measured height minus top and bottom padding.
        val recyclerViewVisibility = recyclerView.measuredHeight - recyclerView.paddingTop - recyclerView.paddingBottom
        // The empty view fills the space left below the post view but never drops under its
        // minimum height. For example, with a visible height of 1000 and a post of 700, the gap is
        // 300: a minimum of 200 gives 300 and a minimum of 400 gives 400. A post of 1100 makes it
        // wrap content.
        if (postView.measuredHeight > recyclerViewVisibility) {
          emptyView.layoutParams = emptyView.layoutParams.apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.WRAP_CONTENT
          }
        } else {
          val h = recyclerViewVisibility - postView.measuredHeight
          if (h < emptyView.minimumHeight) {
            emptyView.layoutParams = emptyView.layoutParams.also { lp ->
              lp.width = FrameLayout.LayoutParams.MATCH_PARENT
              lp.height = emptyView.minimumHeight
            }
          } else {
            emptyView.layoutParams = emptyView.layoutParams.also { lp ->
              lp.width = FrameLayout.LayoutParams.MATCH_PARENT
              lp.height = recyclerViewVisibility - postView.measuredHeight
            }
          }
        }
        // Removing one header before adding the other keeps only one of them in the header slot.
        recyclerView.removeHeader(titleBinding.root)
        recyclerView.addHeader(emptyView)

      } else {
        recyclerView.removeHeader(emptyView)
        recyclerView.addHeader(titleBinding.root)
      }
    })
    // After a comment is inserted, its index is stored, the bottom bar is reset and the count is
    // refreshed.
    viewModel.commentInsertEvent.observe(this, Observer { pagedListIndex ->
      pagedListIndex?.let {
        pendingScrollIndex = it
        bottomBar.reset()
        viewModel.updateCommentCount()
      }
    })
  }

  private fun setupBottomBar() {
    bottomBar.setKeyBoardListener(KeyboardListener(this))

    viewModel.commentTarget.observe(this as LifecycleOwner, Observer {
      bottomBar.setTarget(it)
    })

    // Scrolls to the comment title header, using the subclass's offset.
    viewModel.scroll2CommentTrigger.observe(this as LifecycleOwner, Observer {
      scrollToPositionWithOffset(COMMENT_START_POSITION, getScrollOffset())
    })
  }

  /**
   * Creates one dialog lazily and reuses it on later calls.
   */
  override fun showLoading(block: Boolean) {
    if (loadingDialog == null) {
      loadingDialog = LoadingDialog(context)
    }
    loadingDialog?.show()
  }

  override fun dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog?.dismiss()
    }
  }

  // status 10001: the post can't be found, show the not-found view instead
  fun <T> updateViewStatus(it: BaseV3Response<T>?) {
    when {
      // A null response or any other status changes nothing. The bottom bar is hidden only when it
      // is a PostBottomBar view.
      it != null && it.meta.status == V3Meta.STATUS_POST_NOT_FOUND -> {
        val errorView = LayoutInflater.from(context).inflate(R.layout.view_post_not_found,
            getRecyclerView().getInnerRecyclerView(),
            false)
        getRecyclerView().showEmptyView(errorView)
        if (getBottomBar() is PostBottomBar) {
          (getBottomBar() as PostBottomBar).visibility = View.GONE
        }
      }
    }
  }

  abstract fun getCreatedView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View

  abstract fun getViewModel(): PostBaseViewModel

  abstract fun getRecyclerView(): BaseRefreshRecyclerView

  abstract fun getBottomBar(): IPostBottomBar

  abstract fun getAppBar(): CommonAppBar

  /**
   * May return null; then no post header is added, and the empty-comment sizing above is skipped.
   */
  abstract fun getPostView(): View?

  abstract fun getScrollOffset(): Int

  /**
   * Open for subclasses; it relies on the LinearLayoutManager installed in onActivityCreated.
   */
  internal open fun scrollToPositionWithOffset(position: Int, offset: Int) {
    (recyclerView.getInnerRecyclerView().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position,
        offset)
  }

  /**
   * Maps a paged-list index to an adapter position past the headers, e.g. index 0 becomes position
   * 3.
   */
  internal open fun getRecyclerViewPosition(pagedListIndex: Int) = DEFAULT_HEADER_COUNT + pagedListIndex

  /**
   * The first call creates the dialog through the lazy delegate.
   */
  internal fun getDeletePostDialog() = deletePostDialog

  companion object {
    /**
     * Headers before the first comment: the post view, the related container, and the title or
     * empty view.
     */
    const val DEFAULT_HEADER_COUNT = 3
    /**
     * Zero-based position of the comment title header, after the post view and the related
     * container.
     */
    const val COMMENT_START_POSITION = 2
  }

}
