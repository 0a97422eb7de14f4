/*
 * Builds and binds a list row that shows a post's photos in a PostImageLayout inside a
 * PostItemView frame. create inflates the picture layout, sets its image style and wraps it in a
 * full-width PostItemView. bind loads longPhotos and installs a click listener that opens
 * WallpaperDetailActivity. setBottomBarVisible switches the image layout between the general and
 * detail show types. That show type decides whether a click is reported to analytics.
 */
package com.evvitia.notch.ui.main.post.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemPostContentPictureBinding
import com.evvitia.notch.model.Photo
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.PostBaseRepository
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailActivity
import com.evvitia.notch.widget.PostImageLayout
import com.evvitia.notch.widget.PostItemView
import java.util.ArrayList

class WallpaperViewHolder(postImageView: PostItemView, val binding: ListItemPostContentPictureBinding) : PostViewHolder(postImageView) {

    companion object {
        fun create(viewParent: ViewGroup,
                   lifecycleOwner: LifecycleOwner,
                   postRepository: PostBaseRepository,
                   praiseCountHandler: ((id: Int, totalPraise: Int)->Unit)? = null
        ): WallpaperViewHolder {
            val binding = DataBindingUtil.inflate<ListItemPostContentPictureBinding>(
                    LayoutInflater.from(viewParent.context),
                    R.layout.list_item_post_content_picture,
                    viewParent,
                    false)
            val postView = PostItemView(viewParent.context).apply {
                binding.lifecycleOwner = lifecycleOwner
                binding.mobImageLayout.imageStyle = 11
                // Here layoutParams refers to the PostItemView's params. If the view has none, new
                // MATCH_PARENT by WRAP_CONTENT params are created.
                layoutParams = layoutParams?.apply {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)

                setContent(binding.root)
                setRepository(postRepository)
                setPriseCountHandler(praiseCountHandler)
            }
            return WallpaperViewHolder(postView, binding)
        }
    }

    override fun bind(item: V3Post) {
        super.bind(item)

        binding.mobImageLayout.setData(item.longPhotos)
        // Each bind installs a new listener that captures this item. Clicks therefore report the
        // id of the post most recently bound to this holder.
        binding.mobImageLayout.setOnImageClickListener(object : PostImageLayout.OnImageClickListener {
            override fun onImageClick(view: PostImageLayout, clickPosition: Int, wallpaperData: ArrayList<Photo>) {
                // Reads are counted only while the bottom bar is visible, because
                // setBottomBarVisible sets SHOW_TYPE_GENERAL only in that case.
                if(view.showType==PostImageLayout.SHOW_TYPE_GENERAL) {
                    AnalyticsManager.instance.reportPostReads(item.id)
                }
                // The detail screen receives the photo list passed back by the layout, together
                // with the index of the tapped photo.
                WallpaperDetailActivity.startWithPhotoArrayList(view.context, wallpaperData, clickPosition)

            }
        })
        // A null or empty photo list hides the content area. setData has already been called with
        // that same value.
        if (item.longPhotos.isNullOrEmpty()) {
            view.setContentVisibility(View.GONE)
        } else {
            view.setContentVisibility(View.VISIBLE)
        }
    }

    override fun setBottomBarVisible(visible: Boolean) {
        super.setBottomBarVisible(visible)

        // For example, setBottomBarVisible(false) sets SHOW_TYPE_DETAIL, so later image clicks
        // skip reportPostReads but still open the detail screen.
        binding.mobImageLayout.showType = (if (!visible){
            PostImageLayout.SHOW_TYPE_DETAIL
        }else{
            PostImageLayout.SHOW_TYPE_GENERAL
        })
    }
}
