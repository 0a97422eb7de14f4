package com.evvitia.notch.ui.postbase

import android.view.View

import com.evvitia.notch.model.Feed
import com.evvitia.notch.utilities.QNUtil

/**
 * A related post under a detail screen: opens that post's own detail screen.
 */
internal class ArticleClickListener(private val feed: Feed) : View.OnClickListener {

    override fun onClick(v: View) {
        QNUtil.startPostDetail(v.context, feed.post.showType, feed.post.id)
    }
}
