/*
 * Shows one post as a list card: title, author, an optional tag, comment and praise counts, a
 * praise toggle, a share button, and a caller-supplied view in the middle frame. The constructor
 * inflates the layout and caches its child views. setRepository must run before bindData, because
 * the initial praise state and later praise clicks read the repository's praise map, which is
 * keyed by post id. bindData stores the post and rebinds texts, visibility and listeners.
 * bindPayload refreshes only the two counts.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.arch.lifecycle.Observer

import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.PostBaseRepository
import com.evvitia.notch.ui.homepage.author.AuthorActivity
import com.evvitia.notch.ui.homepage.tag.TagActivity
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.QNUtil
import com.evvitia.notch.utilities.setThrottleClickListener

class PostItemView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Read only inside initView, so setTagVisible must be called before bindData to affect the
     * current post.
     */
    private var tagVisible = true
    /**
     * Called with the post id and the new count the view expects, before the repository request is
     * sent.
     */
    private var praiseCountHandler: ((Int, Int) -> Unit?)? = null


    init {
        init()
    }

    private lateinit var tvTitle: TextView
    private lateinit var flContent: FrameLayout
    private lateinit var llSource: LinearLayout
    private lateinit var tvSource: TextView
    private lateinit var clComment: View
    private lateinit var tvComment: TextView
    private lateinit var clPraise: View
    private lateinit var ivPraise: View
    private lateinit var tvPraise: TextView
    private lateinit var flShare: View
    private lateinit var data: V3Post
    private lateinit var divider: View
    private lateinit var space: Space
    private lateinit var llTag: LinearLayout
    private lateinit var tvTag: TextView
    private lateinit var repository: PostBaseRepository

    private fun init() {
        // Passing true attaches the inflated layout to this frame, so the returned view is this
        // frame and every lookup below searches its inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_post, this, true)
        tvTitle = view.findViewById(R.id.tvTitle)
        flContent = view.findViewById(R.id.flContent)
        llSource = view.findViewById(R.id.llSource)
        tvSource = view.findViewById(R.id.tvSource)
        clComment = view.findViewById(R.id.clComment)
        tvComment = view.findViewById(R.id.tvComment)
        clPraise = view.findViewById(R.id.clPraise)
        ivPraise = view.findViewById(R.id.ivPraise)
        tvPraise = view.findViewById(R.id.tvPraise)
        flShare = view.findViewById(R.id.flShare)
        divider = view.findViewById(R.id.divider)
        space = view.findViewById(R.id.space)
        llTag = view.findViewById(R.id.llTag)
        tvTag = view.findViewById(R.id.tvTag)
    }


    fun setContent(view: View) {
        // Clearing first keeps at most one content view when a recycled card gets new content.
        flContent.removeAllViews()
        flContent.addView(view)
    }

    fun bindData(data: V3Post) {
        this.data = data
        initView()
    }

    /**
     * Listeners are left as they are, but they read the data field when clicked, so later praise
     * clicks use the new counts. The praise icon is not touched here; the observer keeps it
     * current.
     */
    fun bindPayload(data: V3Post) {
        DataBindingAdapter.bindPraiseNum2TextView(tvPraise, data.praiseCount)
        DataBindingAdapter.bindPraiseNum2TextView(tvComment, data.commentCount)
        this.data = data
    }

    fun setTagVisible(visible: Boolean) {
        tagVisible = visible
    }

    fun setTitleMaxLines(maxLines: Int) {
        tvTitle.maxLines = maxLines
        // A value of -1 turns ellipsizing off; any other value cuts the overflow at the end.
        tvTitle.ellipsize = if (maxLines == -1) null else TextUtils.TruncateAt.END
    }

    fun setPriseCountHandler(handler: ((Int, Int) -> Unit)?) {
        praiseCountHandler = handler
    }

    fun setRepository(repository: PostBaseRepository) {
        this.repository = repository

        // The cast fails if the card was not built with a FragmentActivity context. Each call
        // registers one more observer, which stays tied to the activity's lifecycle.
        repository.postPraiseMapLiveData.observe(context as FragmentActivity, Observer<SparseBooleanArray> {
            // the praise map may change before any post has been bound
            if (::data.isInitialized) {
                // A null map or an id missing from the map shows the icon unselected.
                ivPraise.isSelected = it?.get(data.id) ?: false
            }

        })
    }

    /**
     * When the bar is hidden, the space is shown in its place, so the card keeps bottom padding.
     */
    fun setBottomBarVisible(isVisible: Boolean) {
        if (isVisible) {
            showBottomBar()
        } else {
            hideBottomBar()
        }
    }

    private fun hideBottomBar() {
        divider.visibility = View.GONE
        clComment.visibility = View.GONE
        clPraise.visibility = View.GONE
        flShare.visibility = View.GONE
        space.visibility = View.VISIBLE
    }

    private fun showBottomBar() {
        divider.visibility = View.VISIBLE
        clComment.visibility = View.VISIBLE
        clPraise.visibility = View.VISIBLE
        flShare.visibility = View.VISIBLE
        space.visibility = View.GONE
    }


    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * 绑定数据到视图
     */
    private fun initView() {
        // Every branch sets visibility explicitly, so a recycled card never keeps the previous
        // post's title, author or tag.
        if (data.title.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = data.title
            tvTitle.visibility = View.VISIBLE
        }

        val it = data.authorInfo
        if (it != null) {
            tvSource.text = it.username
            llSource.visibility = View.VISIBLE
        } else {
            llSource.visibility = View.GONE
        }

        // The tag is shown only when tagVisible is true and the post has a tag; in every other
        // case it is set to GONE.
        var tagVisibility = View.GONE
        if (tagVisible) {
            data.tag?.let {
                tvTag.text = it.title
                tagVisibility = View.VISIBLE
            }
        }
        llTag.visibility = tagVisibility

        // The state is read once here because the observer fires only when the map changes or the
        // activity becomes active, not on each bind.
        val isPraised = repository.postPraiseMapLiveData.value?.get(data.id) ?: false
        ivPraise.isSelected = isPraised

        DataBindingAdapter.bindPraiseNum2TextView(tvComment, data.commentCount)
        DataBindingAdapter.bindPraiseNum2TextView(tvPraise, data.praiseCount)

        // A click on the whole card reports a read for the post and then opens its detail screen.
        setThrottleClickListener(View.OnClickListener {
            AnalyticsManager.instance.reportPostReads(data.id)
            QNUtil.startPostDetail(context, data.showType, data.id, data)
        })

        llTag.setThrottleClickListener(View.OnClickListener { view ->
            data.tag?.let {
                TagActivity.start(view.context, it.id)
            }
        })

        llSource.setThrottleClickListener(View.OnClickListener { view ->
            data.authorInfo?.let {
                AuthorActivity.start(view.context, it.id)
            }
        })

        clPraise.setThrottleClickListener(View.OnClickListener {
            praise()
        })

        flShare.setThrottleClickListener(View.OnClickListener {
            share()
        })
    }

    fun setContentVisibility(visibility: Int) {
        flContent.visibility = visibility
    }

    /**
     * The toggle follows the repository map, not the icon. For example, a praised post with a
     * count of 10 sends (id, 9) to the handler and then calls dispraisePost. The count in data
     * stays the same until the caller rebinds the card.
     */
    private fun praise() {
        val isPraised = repository.postPraiseMapLiveData.value?.get(data.id) ?: false
        if (isPraised) {
            praiseCountHandler?.invoke(data.id, data.praiseCount - 1)
            repository.dispraisePost(data.id)
        } else {
            praiseCountHandler?.invoke(data.id, data.praiseCount + 1)
            repository.praisePost(data.id)
        }
    }

    private fun share() {
        // When share is null, all four share fields are passed as null.
        ShareManager.getInstance().sharePost(context, data.id, data.share?.url, data.share?.title,
                data.share?.description, data.share?.sharePic)
    }


}
