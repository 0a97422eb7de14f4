/*
 * Builds and binds the list row for photo posts. bind copies the post's photos into the holder's
 * list and hands a separate set of Photo copies to the PostImageLayout. It also installs a click
 * listener that measures each image on screen, reports analytics and opens ImageViewerActivity at
 * the tapped index. setBottomBarVisible switches the layout between its general and detail show
 * types, and the listener reads that type at click time to decide whether a post read is reported
 * too.
 */
package com.evvitia.notch.ui.main.post.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.databinding.ListItemPostContentPictureBinding
import com.evvitia.notch.model.NotchInfo
import com.evvitia.notch.model.Photo
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.PostBaseRepository
import com.evvitia.notch.ui.imageviewer.ImageViewerActivity
import com.evvitia.notch.widget.PostImageLayout
import com.evvitia.notch.widget.PostImageView
import com.evvitia.notch.widget.PostItemView

class PhotoViewHolder private constructor(
        postItemView: PostItemView,
        val binding: ListItemPostContentPictureBinding)
    : PostViewHolder(postItemView) {

    /**
     * Holds the current post's photos; it is cleared and refilled on every bind, so a recycled
     * holder cannot pass an earlier post's images to the viewer.
     */
    val photos = ArrayList<Photo>()

    override fun bind(item: V3Post) {
        super.bind(item)

        photos.clear()
        photos.addAll(item.photos ?: emptyList())

        // The layout receives new Photo objects with the same id, URLs and size, each with a fresh
        // NotchInfo built from fixed values, rather than the post's own photos.
        val mobPhotos = ArrayList<Photo>()
        item.photos?.forEach { photo ->
            mobPhotos.add(Photo(photo.id, photo.previewPic, photo.originalPic, photo.originalPicWidth, photo.originalPicHeight,
                    NotchInfo(-1, "", "", "")))
        }
        binding.mobImageLayout.setData(mobPhotos)
        binding.mobImageLayout.setOnImageClickListener(object : PostImageLayout.OnImageClickListener {
            override fun onImageClick(view: PostImageLayout, clickPosition: Int, wallpaperData: ArrayList<Photo>) {
                val globalVisibleRectList = ArrayList<Rect>()
                // Collects on-screen rectangles, in child order, only for PostImageView children;
                // any other child adds no entry.
                for (index in 0 until view.childCount) {
                    val childAt = view.getChildAt(index)
                    if (childAt is PostImageView) {
                        val rect = Rect()
                        childAt.getGlobalVisibleRect(rect)
                        // A rect wider than tall is grown into a square of its width. If it ends
                        // above half the available screen height it extends upward, otherwise
                        // downward. For example, top 100, bottom 250 and width 300 with a
                        // half-height of 960 becomes top -50, bottom 250.
                        if (rect.width() > rect.height()) {
                            if (rect.bottom < (DeviceInfoManager.getInstance().SCREEN_HEIGHT_AVAILABLE / 2)) {
                                rect.top = rect.bottom - rect.width()
                            } else {
                                rect.bottom = rect.top + rect.width()
                            }
                        }
                        globalVisibleRectList.add(rect)
                    }
                }

                // The GENERAL type is set when the bottom bar is visible, so only that form of the
                // row also counts a post read.
                if (view.showType == PostImageLayout.SHOW_TYPE_GENERAL) {
                    AnalyticsManager.instance.reportPostReads(item.id)
                }
                AnalyticsManager.instance.reportPhotoContentReads(wallpaperData[clickPosition].id)
                // The viewer gets the holder's own photos rather than the copies. The share text
                // is a fixed prefix, then the share title, a new line and the share URL; a null
                // share turns both parts into the text null.
                ImageViewerActivity.start(view.context, photos, clickPosition, globalVisibleRectList,
                        "#好奇怪# ${item.share?.title}\n${item.share?.url}")
            }
        })
        // Hides the whole content area when the post has no photos.
        if (item.photos.isNullOrEmpty()) {
            view.setContentVisibility(View.GONE)
        } else {
            view.setContentVisibility(View.VISIBLE)
        }
    }

    override fun setBottomBarVisible(visible: Boolean) {
        super.setBottomBarVisible(visible)
        binding.mobImageLayout.showType = if (visible) PostImageLayout.SHOW_TYPE_GENERAL else PostImageLayout.SHOW_TYPE_DETAIL
    }

    companion object {
        fun create(viewParent: ViewGroup,
                   lifecycleOwner: LifecycleOwner,
                   postRepository: PostBaseRepository,
                   praiseCountHandler: ((Int, Int) -> Unit)? = null): PhotoViewHolder {
            val binding = DataBindingUtil.inflate<ListItemPostContentPictureBinding>(
                    LayoutInflater.from(viewParent.context),
                    R.layout.list_item_post_content_picture, viewParent, false)
            binding.lifecycleOwner = lifecycleOwner

            val contentView = PostItemView(viewParent.context)
            val lp = contentView.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            contentView.layoutParams = lp
            contentView.setContent(binding.root)
            contentView.setRepository(postRepository)
            contentView.setPriseCountHandler(praiseCountHandler)
            return PhotoViewHolder(contentView, binding)
        }
    }
}
