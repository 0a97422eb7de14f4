package com.evvitia.notch.widget.recyclerview

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.evvitia.notch.R
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.Status

/**
 * Footer that BaseRefreshRecyclerView puts below the list: a spinner while the next page loads,
 * a tap-to-retry text when it failed, and a closing text once the server has no more.
 */
class LoadMoreFooterView(context: Context) : LinearLayout(context) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)
    private val textView = TextView(context)
    private var state: NetworkState? = null
    private var hasMore: Boolean? = null
    private var retry: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray_75))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.leftMargin = dp2px(8f)
        addView(progressBar)
        addView(textView, lp)
        setBigger(false)
        // Taps count only while the error text shows; in the other states they do nothing.
        setOnClickListener { if (state?.status == Status.FAILED) retry?.invoke() }
        render()
    }

    /**
     * Follows the list's load state and whether the server has more, for as long as [lifecycleOwner]
     * lives. [retry] runs when the user taps the error text.
     */
    fun bindWithLiveState(lifecycleOwner: LifecycleOwner, loadMoreState: LiveData<NetworkState>,
                          hasMore: LiveData<Boolean>, retry: () -> Unit) {
        this.retry = retry
        loadMoreState.observe(lifecycleOwner, Observer {
            state = it
            render()
        })
        hasMore.observe(lifecycleOwner, Observer {
            this.hasMore = it
            render()
        })
    }

    /**
     * A bigger footer is taller, leaving more room under the last item of a long page.
     */
    fun setBigger(bigger: Boolean) {
        minimumHeight = dp2px(if (bigger) 80f else 48f)
    }

    private fun render() {
        val status = state?.status
        // Loaded with more to come counts as loading: the list asks for the next page as it nears
        // this footer.
        val loading = status == Status.RUNNING || (status != Status.FAILED && hasMore != false)
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        textView.text = when {
            status == Status.FAILED -> "加载失败，点击重试"
            loading -> "加载中…"
            else -> "没有更多了"
        }
    }

    private fun dp2px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}
