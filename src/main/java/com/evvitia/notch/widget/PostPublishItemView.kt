/*
 * Shows one pending post upload as a row with a thumbnail and a progress bar. The thumbnail comes
 * from the first media item's path, or a bundled icon when there is no media. The init block
 * inflates the row layout into this frame and caches the child views, so setData and setProgress
 * only work once construction has finished.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.evvitia.notch.R
import com.evvitia.notch.model.PostUpload
import com.evvitia.notch.utilities.DataBindingAdapter

class PostPublishItemView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var ivImage: ImageView
    private lateinit var tvStatus: TextView
    private lateinit var pbPublish: ProgressBar

    init {
        init()
    }

    private fun init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.gray_f9))
        val mainView = LayoutInflater.from(context).inflate(R.layout.view_post_publish_item, this, true)
        ivImage = mainView.findViewById(R.id.ivImage)
        tvStatus = mainView.findViewById(R.id.tvStatus)
        pbPublish = mainView.findViewById(R.id.pbPublish)
    }

    fun setData(data: PostUpload) {
        // Only the first media entry is used as the thumbnail; an empty list falls back to a fixed
        // drawable.
        if(data.mediaList.isNotEmpty()) {
            val localMedia = data.mediaList[0]
            DataBindingAdapter.bindUrl2ImageView(ivImage, localMedia.path, null, null)
        } else {
            ivImage.setImageResource(R.drawable.ic_launcher_for_share)
        }
        pbPublish.progress = data.progress
    }

    /**
     * Updates only the bar, so the thumbnail chosen by setData stays as it was.
     */
    fun setProgress(progress: Int) {
        pbPublish.progress = progress
    }

}
