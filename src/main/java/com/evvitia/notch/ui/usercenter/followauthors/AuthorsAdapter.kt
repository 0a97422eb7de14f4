/*
 * Shows the user's followed authors as a paged RecyclerView list. Each row binds one author; its
 * follow button goes to the host's AuthorsListener, and the row itself opens AuthorActivity for
 * that author's id. For an author already followed, the button first shows a confirmation dialog.
 * Diffing matches rows by author id and rebinds them only when follow status changes. Whenever a
 * new list is submitted, the adapter asks it to load around its last item so the next page is
 * fetched.
 */
package com.evvitia.notch.ui.usercenter.followauthors

import android.arch.lifecycle.LifecycleOwner
import android.arch.paging.PagedList
import android.arch.paging.PagedListAdapter
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.api.AuthorResponseModel
import com.evvitia.notch.databinding.ListItemFollowAuthorsBinding
import com.evvitia.notch.ui.homepage.author.AuthorActivity
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.UnFollowDialog

class AuthorsAdapter(private val context: Context, private val lifecycleOwner: LifecycleOwner, private val authorsListener: AuthorsListener) : PagedListAdapter<AuthorResponseModel, RecyclerView.ViewHolder>(TagDiffCallback()) {

    /**
     * One dialog is created on first use and shared by all rows; each press re-sets its confirm
     * listener, replacing the previous row's.
     */
    private val unFollowDialog by lazy { UnFollowDialog(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagsViewHolder.create(parent, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagsViewHolder) {
            // getItem returns null for placeholders not yet loaded; bind then does nothing and
            // both click handlers below become no-ops.
            val item = getItem(position)
            holder.bind(item)
            holder.binding.btnFollow.setThrottleClickListener(View.OnClickListener() { view ->
                item?.apply {
                    authorInfo?.apply {
                        // Followed and unfollowed authors trigger the same listener call, so
                        // whether it follows or unfollows is decided by the listener; only the
                        // followed case asks for confirmation first.
                        if (followStatus) {
                            unFollowDialog.setOnSureClickListener(View.OnClickListener() {
                                authorsListener.onSubscribeClick(view, authorInfo.id)
                            }).show()
                        } else {
                            authorsListener.onSubscribeClick(view, authorInfo.id)
                        }
                    }

                }
            })
            holder.itemView.setThrottleClickListener(View.OnClickListener() {
                item?.apply {
                    authorInfo?.apply {
                        AuthorActivity.start(context, id)
                    }
                }
            })
        }
    }

    override fun onCurrentListChanged(currentList: PagedList<AuthorResponseModel>?) {
        super.onCurrentListChanged(currentList)
        // loadAround on the last index makes the paged list fetch beyond its end; an
        // IndexOutOfBoundsException is caught and printed so a list update cannot crash the
        // screen.
        if (currentList != null && currentList!!.size > 0) {
            try {
                currentList.loadAround(currentList.size - 1)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    class TagsViewHolder(val binding: ListItemFollowAuthorsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AuthorResponseModel?) {
            item?.apply {
                // Text reads "Followed" when followStatus is true and "+ Follow" otherwise;
                // isSelected is set to the inverse, so selected styling marks authors not yet
                // followed.
                if(item.authorInfo.followStatus){
                    binding.btnFollow.text = "已关注"
                }else{
                    binding.btnFollow.text = "+ 关注"
                }
                binding.author = authorInfo
                binding.btnFollow.isSelected = !authorInfo.followStatus
                // A null or empty description hides the text view entirely instead of leaving a
                // blank line.
                if (authorInfo?.description.isNullOrEmpty()){
                    binding.tvDesc.visibility = View.GONE
                }else{
                    binding.tvDesc.visibility = View.VISIBLE
                }
            }
        }

        companion object {
            fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): TagsViewHolder {
                val binding = DataBindingUtil.inflate<ListItemFollowAuthorsBinding>(LayoutInflater.from(viewParent.context), R.layout.list_item_follow_authors, viewParent, false)
                // Setting the lifecycle owner lets LiveData used in the row layout update the
                // binding automatically.
                binding.lifecycleOwner = lifecycleOwner
                return TagsViewHolder(binding)
            }
        }
    }

    class TagDiffCallback : DiffUtil.ItemCallback<AuthorResponseModel>() {
        override fun areItemsTheSame(oldItem: AuthorResponseModel?, newItem: AuthorResponseModel?): Boolean {
            // Two items with null authorInfo compare as the same, since null == null is true.
            return oldItem?.authorInfo?.id == newItem?.authorInfo?.id
        }

        override fun areContentsTheSame(oldItem: AuthorResponseModel?, newItem: AuthorResponseModel?): Boolean {
            // Only follow status is compared, so a changed name or description with the same
            // status does not rebind the row.
            return oldItem?.authorInfo?.followStatus == newItem?.authorInfo?.followStatus
        }
    }

    interface AuthorsListener {
        fun onSubscribeClick(view: View, authorId: Int)
    }
}
