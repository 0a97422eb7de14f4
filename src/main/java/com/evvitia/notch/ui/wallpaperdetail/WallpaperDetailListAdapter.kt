/*
 * Pages full-screen Picture items, binding each one into a detail layout that also shows the
 * shared notch selection. Holders are wired once, when created: they observe notchExtraHeight to
 * size a spacer view, and they report a read to analytics each time their view attaches to the
 * window. Taps reach onPhotoClick through the binding listener and raise previewMaskVisible.
 * getPictureId lets callers map an adapter position to a picture id.
 */
package com.evvitia.notch.ui.wallpaperdetail

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.paging.PagedListAdapter
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.databinding.ListItemWallpaperDetailBinding
import com.evvitia.notch.model.Notch
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.topicbase.TopicBaseAdapter
import com.evvitia.notch.utilities.Log

class WallpaperDetailListAdapter(
        val selectedNotch: MutableLiveData<Notch>,
        val lifecycleOwner: Fragment,
        val previewMaskVisible: MutableLiveData<Boolean>,
        val notchExtraHeight: MutableLiveData<Int>,
        val fromPost: Boolean = false
) : PagedListAdapter<Picture, WallpaperDetailListAdapter.ViewHolder>(TopicBaseAdapter.PictureDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperDetailListAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemWallpaperDetailBinding>(LayoutInflater.from(parent.context),
                R.layout.list_item_wallpaper_detail, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WallpaperDetailListAdapter.ViewHolder, position: Int) {
        Log.i("onBindViewHolder", position.toString())
        // Items not loaded yet come back null and the holder is left unbound, keeping whatever it
        // showed before.
        val content = getItem(position)
        if (content != null) {
            holder.bind(content)
        }
    }

    inner class ViewHolder(val binding: ListItemWallpaperDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.selectedNotch = selectedNotch
            binding.lifecycleOwner = lifecycleOwner
            binding.listener = this@WallpaperDetailListAdapter

            // Each holder registers its own observer tied to the fragment's lifecycle, so it gets
            // the latest value once the fragment is active and is removed when the fragment is
            // destroyed.
            notchExtraHeight.observe(lifecycleOwner, Observer<Int>{ percentage ->
                percentage?.also { percentage ->
                    binding.notchExtraView.layoutParams.height = (percentage / 100f * (DeviceInfoManager.getInstance().STATUS_BAR_HEIGHT)).toInt()
                    binding.notchExtraView.requestLayout()
                }
            })

            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                override fun onViewDetachedFromWindow(v: View?) {
                }

                // A view that scrolls off screen and attaches again reports again; fromPost picks
                // which read event is sent.
                override fun onViewAttachedToWindow(v: View?) {
                    binding.picture?.let { picture ->
                        if(fromPost) {
                            AnalyticsManager.instance.reportPhotoContentReads(picture.id)
                        } else {
                            AnalyticsManager.instance.reportPictureReads(picture.id)
                        }
                    }
                }
            })

        }

        fun bind(picture: Picture) {
            binding.picture = picture
            binding.executePendingBindings()
        }
    }

    fun onPhotoClick() {
        previewMaskVisible.value = true
    }

    /**
     * Returns -1 when the position holds no loaded item.
     */
    fun getPictureId(position: Int): Int {
        getItem(position)?.let {
            return it.id
        }
        return -1;
    }
}
