/*
 * Wraps an article-layout binding as one RecyclerView row. create inflates the layout under the
 * parent and attaches a lifecycle owner. bind fills the row from a Feed, forces the title view to
 * a height the adapter supplies so that all rows line up, and makes a click on the row open the
 * detail screen for that feed's post.
 */
package com.evvitia.notch.ui.main.exploration.tagpost

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ItemExplorationArticleBinding
import com.evvitia.notch.model.Feed
import com.evvitia.notch.utilities.QNUtil
import com.evvitia.notch.utilities.setThrottleClickListener

class ArticleViewHolder(val binding: ItemExplorationArticleBinding) : RecyclerView.ViewHolder(binding.root) {


    companion object {

        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): ArticleViewHolder {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            // Attaching it here as well would make the parent throw.
            val binding = DataBindingUtil.inflate<ItemExplorationArticleBinding>(
                LayoutInflater.from(viewParent.context), R.layout.item_exploration_article, viewParent, false)

            // Lets the binding observe LiveData in the layout's expressions only while this owner
            // is active.
            binding.lifecycleOwner = lifecycleOwner

            return ArticleViewHolder(binding)
        }

    }

    fun bind(item: Feed, maxTitleHeight: Int) {
        // The height is reassigned on every bind, so a recycled row does not keep the title height
        // from an earlier list.
        binding.tvName.layoutParams = binding.tvName.layoutParams.apply {
            height = maxTitleHeight
        }
        binding.feed = item
        binding.root.setThrottleClickListener(View.OnClickListener {
            QNUtil.startPostDetail(it.context, item.post.showType, item.post.id)

        })
    }
}
