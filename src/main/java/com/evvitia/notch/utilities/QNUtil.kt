package com.evvitia.notch.utilities

import android.content.Context
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.ui.mob.MobActivity
import com.evvitia.notch.ui.photo.PhotoActivity
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import com.evvitia.notch.ui.postwallpaper.PostWallpaperActivity
import com.evvitia.notch.ui.shortarticle.ShortArticleActivity
import com.evvitia.notch.ui.video.VideoActivity
import com.evvitia.notch.ui.vote.VoteActivity

object QNUtil {
    /** Calling code of mainland China, whose mobile numbers are checked strictly */
    private const val CHINA_CODE = "86"

    /**
     * Opens the detail screen of a post by its show type ([Constants.PostShowType]); an unknown
     * show type opens nothing. Only the video screen takes the post itself, to start playing at
     * once.
     */
    fun startPostDetail(context: Context, showType: Int, postId: Int, post: V3Post? = null) {
        when (showType) {
            Constants.PostShowType.POST_SHOW_TYPE_ARTICLE.value -> PostDetailActivity.start(context, postId)
            Constants.PostShowType.POST_SHOW_TYPE_VOTE.value -> VoteActivity.startVote(context, postId)
            Constants.PostShowType.POST_SHOW_TYPE_MOB.value -> MobActivity.start(context, postId)
            Constants.PostShowType.POST_SHOW_TYPE_PHOTO.value -> PhotoActivity.start(context, postId)
            Constants.PostShowType.POST_SHOW_TYPE_VIDEO.value -> VideoActivity.start(context, postId, post)
            Constants.PostShowType.POST_INDEX_TYPE_WALLPAPER.value -> PostWallpaperActivity.start(context, postId)
            Constants.PostShowType.POST_SHOW_TYPE_SHORT_ARTICLE.value -> ShortArticleActivity.start(context, postId)
        }
    }

    /**
     * 0 (transparent) without a context.
     */
    fun getColorFromRes(context: Context?, @ColorRes colorRes: Int): Int =
            if (context == null) 0 else ContextCompat.getColor(context, colorRes)

    /**
     * A mainland number is 11 digits starting with 1; other countries take 5 to 15 digits.
     */
    fun isPhone(phone: String, countryCode: String): Boolean =
            if (countryCode == CHINA_CODE) phone.matches(Regex("1\\d{10}"))
            else phone.matches(Regex("\\d{5,15}"))

    /**
     * The height [text] takes when laid out [width] px wide in [fontSize] px type, with
     * [lineSpacing] px between lines.
     */
    fun getTextHeight(text: String, fontSize: Int, width: Int, lineSpacing: Float): Int {
        val paint = TextPaint()
        paint.textSize = fontSize.toFloat()
        @Suppress("DEPRECATION")
        return StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, lineSpacing, false).height
    }
}
