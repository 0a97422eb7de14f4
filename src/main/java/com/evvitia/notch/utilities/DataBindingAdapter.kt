/*
 * Provides static data-binding adapters that layout XML attributes resolve to, covering lists,
 * images, counts, comment backgrounds, aspect ratios and clicks. Every image load goes through the
 * ImgLoader singleton, and each adapter returns without changing the view when its key input is
 * null. The two notch adapters read the same `selectedNotch` attribute, so the large preview and
 * the small list cells react to one selection value. Clicks bound with `android:onClick` go
 * through the throttled listener instead of a plain one.
 */
package com.evvitia.notch.utilities

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evvitia.notch.R
import com.evvitia.notch.model.Comment
import com.evvitia.notch.model.Notch
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.wallpaper.WallpaperListAdapter
import com.evvitia.notch.utilities.imageloader.ImgLoader

@Suppress("unused")
object DataBindingAdapter {

    @BindingAdapter(value = ["adapter"])
    @JvmStatic
    fun bindAdapter2RecyclerView(recyclerView: RecyclerView, adapter: WallpaperListAdapter) {
        // Binds only WallpaperListAdapter, so layouts passing another adapter type will not match
        // this adapter.
        recyclerView.adapter = adapter
    }

    @BindingAdapter(value = ["itemDecoration"])
    @JvmStatic
    fun bindItemDecoration2RecyclerView(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) {
        // Adds the decoration only when none is attached, so rebinding the same view does not
        // stack spacing.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(itemDecoration)
        }
    }

    @BindingAdapter(value = ["url", "placeHolder", "ninePatchPlaceHolder"], requireAll = false)
    @JvmStatic
    fun bindUrl2ImageView(imageView: ImageView, url: String?, placeHolder: Drawable?, ninePatchDrawable: Drawable?) {
        // A null or empty URL shows the placeholder, if one is given, and loads nothing.
        if (url.isNullOrEmpty()) {
            placeHolder?.let { imageView.setImageDrawable(it) }
        } else {
            // With the `requireAll = false` setting, any of the three attributes may be missing
            // and then arrives as null.
            ImgLoader.getInstance().loadImg(
                    imgView = imageView,
                    imgUrl = url!!,
                    // GIF and PNG images are loaded without cross-fade
                    isCrossFade = !url.toLowerCase().contains(".gif") && !url.toLowerCase().contains(".png"),
                    placeHolder = placeHolder,
                    loadImgSuccessListener = { drawable ->
                        ninePatchDrawable?.let {
                            // Runs only after a successful load and only when a nine-patch
                            // drawable was bound.
                            imageView.background = it
                            imageView.setBackgroundResource(0)
                        }
                    })
        }
    }

    @BindingAdapter(value = ["avatarUrl", "placeHolder", "cancelCrossFade"], requireAll = false)
    @JvmStatic
    fun bindAvatarUrl2ImageView(imageView: ImageView, url: String?, placeHolder: Drawable?, cancelCrossFade: Boolean?) {
        // A null URL leaves the view as it is.
        url ?: return
        // Cross-fade stays on for null or true and turns off only for an explicit false.
        ImgLoader.getInstance().loadCircleImg(imageView, url, isCrossFade = cancelCrossFade != false, placeHolder = placeHolder)
    }

    @BindingAdapter(value = ["notch", "selectedNotch"])
    @JvmStatic
    fun bindNotch2ImageView(imageView: ImageView, notch: Notch?, selectedNotch: Notch?) {
        // With no selection, the notch's own original picture is shown; a missing notch, picInfo
        // or original URL leaves the view unchanged.
        selectedNotch ?: run {
            notch ?: return
            notch.picInfo ?: return
            val url = notch.picInfo?.original ?: return
            ImgLoader.getInstance().loadImg(
                    imgView = imageView,
                    imgUrl = url!!,
                    isCrossFade = true)
            return
        }

        // A non-empty selection shows its original picture. EMPTY_NOTCH clears any pending load
        // and then the image, so a late load cannot refill the view.
        if (selectedNotch != Notch.EMPTY_NOTCH) {
            ImgLoader.getInstance().loadImg(
                    imgView = imageView,
                    imgUrl = selectedNotch.picInfo.original,
                    isCrossFade = true)
        } else {
            ImgLoader.getInstance().clear(imageView)
            imageView.setImageResource(0)
        }
    }

    @BindingAdapter(value = ["notchSmall", "selectedNotch"])
    @JvmStatic
    fun bindNotchSmall2ImageView(imageView: ImageView, notchSmall: Notch?, selectedNotch: Notch?) {
        // Both states are reset first, so selection or activation from an earlier binding of this
        // view does not stay.
        imageView.isSelected = false
        imageView.isActivated = false

        notchSmall?.let {
            when (it.sequence) {
                // A notch with sequence 1 always shows the empty icon instead of its picture. It
                // counts as selected when the selection is EMPTY_NOTCH or this notch itself.
                1 -> {
                    imageView.setImageResource(R.drawable.ic_notch_list_empty)
                    imageView.isSelected = (selectedNotch?.id == Notch.EMPTY_NOTCH.id) or
                            (selectedNotch?.id == it.id)
                    return
                }
            }

            ImgLoader.getInstance().loadImg(
                    imgView = imageView,
                    imgUrl = it.picInfo.small)

            // Comparison is by id, so a null selection leaves every ordinary notch unselected.
            imageView.isSelected = selectedNotch?.id == it.id
        } ?: run {
            // A null notch is the best-match entry; it shows its own icon and is activated only
            // while nothing is selected.
            imageView.setImageResource(R.drawable.ic_notch_list_best_match)
            imageView.isActivated = selectedNotch == null
        }
    }

    @BindingAdapter(value = ["praiseNum"])
    @JvmStatic
    fun bindPraiseNum2TextView(textView: TextView, praiseNum: Int) {
        when {
            // Rounds to one decimal in thousands; 1234 gives 1.234, times 10 is 12.34, rounded to
            // 12, divided by 10.0 gives "1.2K", and 1000 gives "1.0K".
            praiseNum > 999 -> {
                textView.text = "${Math.round(praiseNum.toDouble()/1000 * 10) / 10.0}K"
            }
            praiseNum == 0 -> {
                // Zero shows no text, while 1 to 999 show the plain number.
                textView.text = ""
            }
            else -> {
                textView.text = praiseNum.toString()
            }
        }
    }

    @BindingAdapter(value = ["childCommentBackground"])
    @JvmStatic
    fun bindBackground2ChildCommentView(view: View, comment: Comment?) {
        comment ?: return

        // Branches are checked in order. A top-level comment clears the background, and a child
        // comment gets one of four shapes from its first and last flags; a single child has both
        // flags and gets the "both" shape.
        when {
            !comment.isChildComment() -> view.setBackgroundResource(0)
            comment.isChildComment() && comment.isFirstChildComment && comment.isLastChildComment -> {
                view.setBackgroundResource(R.drawable.bg_list_item_post_child_comment_both)
            }
            comment.isChildComment() && comment.isFirstChildComment && !comment.isLastChildComment -> {
                view.setBackgroundResource(R.drawable.bg_list_item_post_child_comment_top)
            }
            comment.isChildComment() && !comment.isFirstChildComment && comment.isLastChildComment -> {
                view.setBackgroundResource(R.drawable.bg_list_item_post_child_comment_bottom)
            }
            comment.isChildComment() && !comment.isFirstChildComment && !comment.isLastChildComment -> {
                view.setBackgroundResource(R.drawable.bg_list_item_post_child_comment_middle)
            }
        }
    }

    @BindingAdapter(value = ["layout_constraintDimensionRatio"])
    @JvmStatic
    fun bindPictureDimensionRatio(view: View, picture: Picture?) {
        // A null picture or missing layout params leaves the view as it is, and
        // non-ConstraintLayout params are ignored.
        picture ?: return

        val layoutParams = view.layoutParams ?: return
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val width: Int
            val height: Int
            // Very wide pictures are capped at a 2:1 ratio
            if (picture.picWidth.toFloat() / picture.picHeight > 2) {
                width = 2
                height = 1
            } else {
                width = picture.picWidth
                height = picture.picHeight
            }

            layoutParams.dimensionRatio = "$width:$height"
            // Reassigning the params makes the view apply the new ratio.
            view.layoutParams = layoutParams
        }
    }

    @BindingAdapter(value = ["android:onClick"])
    @JvmStatic
    fun bindOnClickListener2View(view: View, listener: View.OnClickListener) {
        // Overrides plain `android:onClick` bindings, so every layout listener set this way goes
        // through setThrottleClickListener.
        view.setThrottleClickListener(listener)
    }
}
