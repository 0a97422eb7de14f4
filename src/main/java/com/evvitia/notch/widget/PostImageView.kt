/*
 * A single grid cell that inflates an image and a corner mark, loads a photo's preview into the
 * image, and shows at most one mark.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evvitia.notch.R
import com.evvitia.notch.model.Photo
import com.evvitia.notch.utilities.ImageManager
import com.evvitia.notch.utilities.imageloader.ImgLoader

class PostImageView : FrameLayout {

    private var position: Int = 0

    private var photo: Photo? = null

    private lateinit var ivImage: ImageView
    private lateinit var ivMark: ImageView

    val imageView: ImageView
        get() = ivImage

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_post_image, this, true)
        ivImage = view.findViewById(R.id.ivImage)
        ivMark = view.findViewById(R.id.ivMark)
    }

    fun setData(photo: Photo, position: Int, showHasMore: Boolean, showPiiic : Boolean = false) {
        this.position = position
        this.photo = photo

        // Photos with a notch whose id is not -1 get a centre-cropped load over the wallpaper
        // background; the rest use the left-top square crop with the square placeholder.
        if (photo.notch != null && photo.notch!!.id != -1) {
            ImgLoader.getInstance().loadImg(ivImage, photo.previewPic,
                    ImageView.ScaleType.CENTER_CROP, true,
                    context.getDrawable(R.drawable.bg_wallpaper_list_item))

        } else {
            // The boolean is false when the preview URL contains .gif or .png in any letter case;
            // previewPic must be non-null here or the !! throws.
            ImgLoader.getInstance().loadLeftTopSquareCropImg(ivImage, photo.previewPic,
                    ImageView.ScaleType.CENTER_CROP, !photo.previewPic!!.toLowerCase().contains(".gif") && !photo.previewPic!!.toLowerCase().contains(".png"),
                    context.getDrawable(R.drawable.ic_placeholder_square))
        }

        // Using the preview URL as the transition name gives each cell a name tied to its photo.
        ivImage.transitionName = photo.previewPic
        // The more mark takes priority; the long mark needs both the caller's flag and
        // ImageManager.isPiiic on the original dimensions, otherwise the mark is hidden.
        if (showHasMore) {
            ivMark.visibility = View.VISIBLE
            ivMark.setImageResource(R.drawable.ic_post_image_mark_more)

        } else if (ImageManager.isPiiic(photo.originalPicWidth, photo.originalPicHeight) && showPiiic) {
            ivMark.visibility = View.VISIBLE
            ivMark.setImageResource(R.drawable.ic_post_image_mark_long)

        } else {
            ivMark.visibility = View.GONE
        }
    }
}
