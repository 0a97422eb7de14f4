/*
 * Binds a paged list of tags to rows that show a tag with a follow button. Each bind sets the
 * button's text and selected state from followStatus. Tapping the button hands the tag id to
 * TagsListener, but a tag that is already followed first goes through the unfollow dialog. Tapping
 * the row opens TagActivity. The diff callback matches rows by tag id and redraws a row when its
 * followStatus changes.
 */
package com.evvitia.notch.ui.usercenter.followtags

import android.arch.lifecycle.LifecycleOwner
import android.arch.paging.PagedListAdapter
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemFollowTagsBinding
import com.evvitia.notch.model.Tag
import com.evvitia.notch.ui.homepage.tag.TagActivity
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.UnFollowDialog

class TagsAdapter(private val context: Context, private val lifecycleOwner: LifecycleOwner, private val tagsListener: TagsListener)
  : PagedListAdapter<Tag, RecyclerView.ViewHolder>(TagDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return TagsViewHolder.create(parent, lifecycleOwner)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if(holder is TagsViewHolder) {
      // For a position that is not loaded yet, getItem can return null. In that case bind leaves
      // the row as it is and both click handlers do nothing.
      val tag = getItem(position)
      holder.bind(tag)
      holder.binding.btnFollow.setThrottleClickListener(View.OnClickListener { view ->
        tag?.tag?.let {
          if (it.followStatus) {
            // The tag is already followed, so the listener is called only from the dialog's sure
            // button.
            unFollowDialog
              .setOnSureClickListener(View.OnClickListener { tagsListener.onSubscribeClick(view, tag.tag.id) })
              .show()
          } else {
            tagsListener.onSubscribeClick(view, tag.tag.id)
          }
        }
      })
      holder.itemView.setThrottleClickListener(View.OnClickListener {
        if (tag != null && tag.tag != null) {
          TagActivity.start(context, tag.tag.id)
        }
      })
    }
  }

  class TagsViewHolder(val binding: ListItemFollowTagsBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Tag?) {
      if (item != null) {
        if (item.tag.followStatus) {
          binding.btnFollow.text = "已关注"
        } else {
          binding.btnFollow.text = "+ 关注"
        }
        binding.tag = item.tag
        // The selected state is the inverse of followStatus, so a followed tag gets an unselected
        // button.
        binding.btnFollow.isSelected = !item.tag.followStatus
      }
    }

    companion object {
      fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): TagsViewHolder {
        val binding = DataBindingUtil.inflate<ListItemFollowTagsBinding>(LayoutInflater.from(viewParent.context),
            R.layout.list_item_follow_tags, viewParent, false)
        // This lets layout expressions in the row observe LiveData under the adapter's lifecycle
        // owner.
        binding.lifecycleOwner = lifecycleOwner
        return TagsViewHolder(binding)
      }
    }

  }

  class TagDiffCallback: DiffUtil.ItemCallback<Tag>() {
    override fun areItemsTheSame(oldItem: Tag?, newItem: Tag?): Boolean {
      // Items match when their tag ids are equal. Two null items also count as the same.
      return oldItem?.tag?.id == newItem?.tag?.id
    }

    override fun areContentsTheSame(oldItem: Tag?, newItem: Tag?): Boolean {
      // Only followStatus is compared, so a change to any other tag field does not rebind the row.
      return oldItem?.tag?.followStatus == newItem?.tag?.followStatus
    }

  }

  interface TagsListener {
    fun onSubscribeClick(view: View, tagId: Int)
  }

  /**
   * The dialog is built on first use and shared by every row.
   */
  private val unFollowDialog: UnFollowDialog by lazy {
    UnFollowDialog(context)
  }
}
