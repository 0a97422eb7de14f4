/*
 * Lays out a list of photos as a two-column grid of PostImageView cells, each half the inner width
 * and as tall as that width times a ratio chosen by the image style. setData copies the photos.
 * setChildrenByData then grows a pool of cells and attaches or detaches cells until their number
 * matches the count to display. Each cell is then placed, bound to its photo and given a click
 * handler that reports its index to the registered listener. In the general show type the count is
 * capped by style, and the last visible cell is marked when photos were cut off; changing showType
 * or imageStyle reruns this path.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import com.evvitia.notch.R
import com.evvitia.notch.model.Photo
import com.evvitia.notch.utilities.setThrottleClickListener
import kotlin.math.min

class PostImageLayout : ViewGroup {

    companion object {

        const val IMAGE_STYLE_DEFAULT = 10
        const val IMAGE_STYLE_WALLPAPER = 11

        private const val EQUAL_RATIO = 1f
        private const val WALLPAPER_RATIO = 2f

        const val SHOW_TYPE_GENERAL = 0
        const val SHOW_TYPE_DETAIL = 1

        /**
         * Caps on visible photos in the general show type; the detail type shows every photo.
         */
        private const val MAX_PHOTO_SIZE_IN_WALLPAPER_STYLE_GENERAL_SHOW_TYPE = 2
        private const val MAX_PHOTO_SIZE_IN_DEFAULT_STYLE_GENERAL_SHOW_TYPE = 4

        @IntDef(IMAGE_STYLE_DEFAULT, IMAGE_STYLE_WALLPAPER)
        @Retention(AnnotationRetention.SOURCE)
        annotation class ImageStyle

        @IntDef(SHOW_TYPE_GENERAL, SHOW_TYPE_DETAIL)
        @Retention(AnnotationRetention.SOURCE)
        annotation class ShowType
    }

    /**
     * Setting the spacing re-places children on a later message-queue pass using the current
     * bounds, without requesting a new measure.
     */
    var childSpacing: Int = 0
        set(value) {
            field = value
            post {
                layoutChildren(left, top, right, bottom)
            }
        }

    var showType: Int = SHOW_TYPE_GENERAL
        set(value) {
            field = value
            setChildrenByData()
        }
    var imageStyle: Int = IMAGE_STYLE_DEFAULT
        set(value) {
            field = value
            // The ratio is set before children are rebound and placed, since both measuring and
            // layout read it.
            calculateWidthHeightRatioByImageStyle()
            // The display count and the cell height depend on the style.
            setChildrenByData()
            requestLayout()
            invalidate()
        }

    /**
     * Holds every photo given to setData, including those past the display cap; click callbacks
     * receive this whole list.
     */
    private val images = ArrayList<Photo>()

    private var listener: OnImageClickListener? = null

    /**
     * Pool of created cells, kept even while detached, so attached child i is children[i] and
     * cells are reused instead of recreated.
     */
    private val children = ArrayList<PostImageView>()

    /**
     * Cell height over cell width: 1 in default style, 2 in wallpaper style.
     */
    private var imageWidthHeightRatio = EQUAL_RATIO

    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // Only spacing and show type come from attributes; image style stays default until set
            // in code.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PostImageLayout, 0, 0)
            if (typedArray != null) {
                childSpacing = typedArray.getDimensionPixelOffset(R.styleable.PostImageLayout_childSpacing, 0)
                // Assigning showType here runs setChildrenByData while images is still empty, so
                // no cells are created yet.
                showType = typedArray.getInt(R.styleable.PostImageLayout_showType, SHOW_TYPE_GENERAL)
            }
            typedArray?.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Two equal columns share the inner width minus one gap: 1000 px wide, no padding and 20
        // px spacing give 490 px cells, 980 px tall in wallpaper style.
        val childSize = (measuredWidth - paddingLeft - paddingRight - childSpacing) / 2
        val childHeight = (childSize * imageWidthHeightRatio).toInt()
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY))
        }

        // Rows are the count halved and rounded up: 3 cells give 2 rows, so height is padding plus
        // 2 cell heights plus one gap.
        val rowNum = childCount / 2 + (childCount % 2)
        val measuredHeight = paddingTop + paddingBottom + (childHeight * rowNum) + ((rowNum - 1) * childSpacing)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutChildren(l, t, r, b)
    }

    private fun layoutChildren(l: Int, t: Int, r: Int, b: Int) {
        // Children are placed in this view's own coordinates, so its offset in the parent is
        // taken out.
        val startX = paddingLeft
        val startY = paddingTop
        val endX = r - l - paddingRight
        val childWidth = (endX - startX - childSpacing) / 2
        val childHeight = (childWidth * imageWidthHeightRatio).toInt()

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            val row = i / 2
            // Even indices sit in the left column at the start padding, odd ones are right-aligned
            // to the end padding, so rounding slack falls between the columns.
            val childStartX = if (i % 2 == 0) startX else endX - childWidth
            val childEndX = childStartX + childWidth
            val childStartY = startY + (row * (childHeight + childSpacing))
            val childEndY = childStartY + childHeight

            child.layout(childStartX, childStartY, childEndX, childEndY)
        }
    }

    fun setData(data: List<Photo>?) {
        this.images.clear()
        if (data != null) {
            this.images.addAll(data)
        }
        setChildrenByData()
    }

    /**
     * Detail shows all photos; general shows at most 4 in default style or 2 in wallpaper style.
     */
    private fun getCountOfImagesToDisplay(): Int {
        return if (showType != SHOW_TYPE_GENERAL) {
            images.size
        } else {
            min(images.size, getImageMaxDisplayCountInGeneralShowType())
        }
    }

    private fun getImageMaxDisplayCountInGeneralShowType(): Int {
        return if (imageStyle != IMAGE_STYLE_WALLPAPER) {
            MAX_PHOTO_SIZE_IN_DEFAULT_STYLE_GENERAL_SHOW_TYPE
        } else {
            MAX_PHOTO_SIZE_IN_WALLPAPER_STYLE_GENERAL_SHOW_TYPE
        }
    }

    private fun setChildrenByData() {
        // A negative difference creates nothing, but loadChildView still trims attached cells to
        // the new count.
        createChildView(getCountOfImagesToDisplay() - children.size)
    }

    private fun createChildView(createCount: Int) {
        if (createCount > 0) {
            for (i in 0 until createCount) {
                val child = PostImageView(context)
                children.add(child)
            }
        }
        loadChildView()
    }

    private fun loadChildView() {
        val showCount = getCountOfImagesToDisplay()
        val childCount = childCount
        val numToShow = showCount - childCount
        if (numToShow > 0) {
            // More children needed, so fill from child list
            for (j in childCount until showCount) {
                // Index j lines up with the pool because attached cells are taken from its front
                // in order.
                val newChildView = children[j]
                addView(newChildView)
            }
        } else if (numToShow < 0) {
            // Some children need to be removed
            for (k in childCount - 1 downTo showCount) {
                // Removing from the highest index down keeps lower indices valid; detached cells
                // stay in the pool.
                removeView(getChildAt(k))
            }
        }
        // Placing, binding and click setup run after every count change, even when no layout pass
        // follows.
        layoutChildren(left, top, right, bottom)
        displayImages()
        setImagesOnClickListener()
    }

    private fun setImagesOnClickListener() {
        val count = childCount
        for (i in 0 until count) {
            val imageView = getChildAt(i)
            imageView.setThrottleClickListener(View.OnClickListener {
                // The handler captures the index when it is set; each rebind resets every handler,
                // so the index matches the cell's current photo.
                listener?.onImageClick(this, i, images)
            })
        }
    }

    private fun displayImages() {
        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            if (view is PostImageView) {
                // The more mark goes only on the last capped cell when photos exceed the cap, so
                // default style with 6 photos marks index 3; the long mark is allowed only in
                // default style.
                view.setData(images[i], i, showType == SHOW_TYPE_GENERAL && i == getImageMaxDisplayCountInGeneralShowType() - 1 && images.size > getImageMaxDisplayCountInGeneralShowType(), imageStyle == IMAGE_STYLE_DEFAULT)
            }
        }
    }

    private fun calculateWidthHeightRatioByImageStyle() {
        // Any other value leaves the previous ratio in place.
        when (imageStyle) {
            IMAGE_STYLE_DEFAULT -> imageWidthHeightRatio = EQUAL_RATIO
            IMAGE_STYLE_WALLPAPER -> imageWidthHeightRatio = WALLPAPER_RATIO
        }
    }

    fun setOnImageClickListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    interface OnImageClickListener {
        fun onImageClick(view: PostImageLayout, clickPosition: Int, photoData: ArrayList<Photo>)
    }
}
