/*
 * Shows each Tag as a row whose horizontal nested list holds that tag's feeds, fed by paged data
 * that the paging library diffs with TagDiffCallback. getItemViewType turns the tag's indexType
 * into a type number. onCreateViewHolder ignores that number and builds the same holder for every
 * row. The number is instead passed through bind to the nested TagPostAdapter. Each holder makes
 * its own nested adapter once in create, and bind later finds it again by casting, so the two
 * steps must stay in step.
 */
package com.evvitia.notch.ui.main.exploration

import android.arch.lifecycle.LifecycleOwner
import android.arch.paging.PagedListAdapter
import android.databinding.DataBindingUtil
import android.support.v7.util.DiffUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ItemExplorationBinding
import com.evvitia.notch.model.Tag
import com.evvitia.notch.ui.homepage.tag.TagActivity
import com.evvitia.notch.ui.main.exploration.tagpost.TagPostAdapter
import com.evvitia.notch.ui.main.exploration.tagpost.TagPostItemDecoration
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.setThrottleClickListener

class ExplorationAdapter(private val lifecycleOwner: LifecycleOwner)
    : PagedListAdapter<Tag, RecyclerView.ViewHolder>(TagDiffCallback()) {

    private val recyclerViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        val item: Tag? = getItem(position)

        // A null item or a null inner tag passes null to getTypeByValue, so that method decides
        // the type of placeholder rows.
        val indexType = item?.let {
            item.tag?.indexType
        }
        return Constants.TagIndexType.getTypeByValue(indexType)
    }

    /**
     * viewType is not used here, because every row uses the item_exploration layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ExplorationViewHolder.create(parent, lifecycleOwner)

    /**
     * The type is worked out again at bind time so that the nested adapter gets the current item's
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ExplorationViewHolder)?.bind(getItem(position), getItemViewType(position), recyclerViewPool)
    }

    class ExplorationViewHolder(val binding: ItemExplorationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Tag?, viewType: Int, recyclerViewPool: RecyclerView.RecycledViewPool) {
            // Paging placeholders arrive as null, and the holder returns without changing any
            // view.
            if (item == null) return

            binding.tag = item.tag
            val tag: Tag = item

            binding.root.setThrottleClickListener(View.OnClickListener {
                // The click expects item.tag to be non-null; `!!` throws if it is null.
                TagActivity.start(it.context, tag.tag!!.id)
            })

            // The cast only succeeds for holders built by create, which installs a TagPostAdapter.
            binding.rvPost.let {
                (binding.rvPost.adapter as? TagPostAdapter)?.let {
                    it.viewType = viewType

                    val feeds = tag.feeds
                    it.bindData(feeds)

                    // A null or empty feed list hides the nested list, so the row takes up no
                    // space for it.
                    if (feeds == null || feeds.isEmpty())
                        binding.rvPost.visibility = View.GONE
                    else
                        binding.rvPost.visibility = View.VISIBLE
                }
            }

        }

        companion object {
            /**
             * Setting up the nested list here, and not in bind, means each holder gets one
             * decoration, layout manager and adapter, and reuse does not add more of them.
             */
            fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): ExplorationViewHolder {
                val inflater = LayoutInflater.from(viewParent.context)

                val binding: ItemExplorationBinding = DataBindingUtil.inflate(inflater, R.layout.item_exploration, viewParent, false)
                binding.lifecycleOwner = lifecycleOwner

                //child rv
                binding.rvPost.let {
                    // With no item animator, rebinding recycled rows does not run change
                    // animations in the nested list.
                    it.itemAnimator = null
                    it.layoutManager = LinearLayoutManager(viewParent.context, LinearLayoutManager.HORIZONTAL, false)
                    it.addItemDecoration(TagPostItemDecoration())
                    it.adapter = TagPostAdapter(lifecycleOwner)
                }

                return ExplorationViewHolder(binding)
            }

        }
    }

    /**
     * Items are matched by inner tag id, so two rows with null tags count as the same item.
     */
    class TagDiffCallback : DiffUtil.ItemCallback<Tag>() {
        override fun areItemsTheSame(oldItem: Tag?, newItem: Tag?): Boolean {
            return oldItem?.tag?.id == newItem?.tag?.id
        }

        override fun areContentsTheSame(oldItem: Tag?, newItem: Tag?): Boolean {
            // Contents are compared by their string forms, so a change only counts if the toString
            // of Tag's inner tag or of the feeds list shows it.
            return oldItem?.tag.toString() == newItem?.tag.toString() && oldItem?.feeds.toString() == newItem?.feeds.toString()
        }
    }
}
