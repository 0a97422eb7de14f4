/*
 * Shows Feed items in a RecyclerView where every row uses one holder kind, chosen by the viewType
 * field. bindData replaces the whole list and recomputes a single title height. onBindViewHolder
 * passes that height to every holder so all titles take equal space. getItemViewType reads
 * viewType live, so a change to it shows only after the adapter is notified, which bindData does.
 */
package com.evvitia.notch.ui.main.exploration.tagpost

import android.arch.lifecycle.LifecycleOwner
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.Feed
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.QNUtil
import kotlin.math.max

class TagPostAdapter(val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Applies to every position at once. onCreateViewHolder maps it to a holder kind.
     */
    var viewType: Int = Constants.TagIndexType.TAG_INDEX_TYPE_ARTICLE.type

    val feeds = ArrayList<Feed>()

    private var maxTitleHeight = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // An unrecognised viewType falls back to the article holder, not an error.
        return when (viewType) {
            Constants.TagIndexType.TAG_INDEX_TYPE_ARTICLE.type -> ArticleViewHolder.create(parent, lifecycleOwner)
            Constants.TagIndexType.TAG_INDEX_TYPE_VIDEO.type -> VideoViewHolder.create(parent, lifecycleOwner)
            Constants.TagIndexType.TAG_INDEX_TYPE_LAB.type -> LabViewHolder.create(parent, lifecycleOwner)
            Constants.TagIndexType.TAG_INDEX_TYPE_PHOTO.type -> PhotoViewHolder.create(parent, lifecycleOwner)
            Constants.TagIndexType.TAG_INDEX_TYPE_LONG_PHOTO.type -> LongPhotoViewHolder.create(parent, lifecycleOwner)
            else -> {
                ArticleViewHolder.create(parent, lifecycleOwner)
            }
        }


    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }


    override fun getItemCount(): Int {
        return feeds.size
    }

    fun getItem(position: Int): Feed {
        return feeds[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)

        // A holder of any other type is left unbound.
        when (holder) {
            is ArticleViewHolder -> holder.bind(item, maxTitleHeight)
            is VideoViewHolder -> holder.bind(item, maxTitleHeight)
            is LabViewHolder -> holder.bind(item, maxTitleHeight)
            is PhotoViewHolder -> holder.bind(item, maxTitleHeight)
            is LongPhotoViewHolder -> holder.bind(item, maxTitleHeight)
        }
    }

    /**
     * Null or empty data clears the list and resets the height to 0. The adapter is notified
     * either way.
     */
    fun bindData(data: List<Feed>?) {
        feeds.clear()
        maxTitleHeight = 0
        if (!data.isNullOrEmpty()) {
            feeds.addAll(data)
            getMaxTitleHeight(data)
        }
        this.notifyDataSetChanged()
    }

    // Title area is one line tall, or two lines if any title wraps.
    private fun getMaxTitleHeight(data: List<Feed>) {
        val wh = DeviceInfoManager.getInstance().designedDp2px(123f, 375)
        val fontSize = DeviceInfoManager.getInstance().designedDp2px(14f, 375)
        val lineSpacing = DeviceInfoManager.getInstance().designedDp2px(2f, 375)
            .toFloat()

        for (feed in data) {
            // The empty-string height serves as one line's height. Example: if that is 40 and one
            // title measures 120, the result is max(0, 80) = 80. A later title measuring 40 gives
            // max(80, 40), which keeps 80. A title of three lines is therefore still capped at two
            // lines' height. maxTitleHeight only grows across the loop.
            var height = QNUtil.getTextHeight(feed.post.title, fontSize, wh, lineSpacing)
            val nullHeight = QNUtil.getTextHeight("", fontSize, wh, lineSpacing)
            maxTitleHeight = if (height > nullHeight) {
                max(maxTitleHeight, nullHeight * 2)
            } else {
                max(maxTitleHeight, nullHeight)
            }
        }
    }


}
