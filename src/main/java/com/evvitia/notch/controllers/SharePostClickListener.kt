/*
 * Routes a tap on a share dialog option. Copy puts the link on the clipboard, and more opens the
 * system chooser with the title and link. The four social options call ShareManager.shareWeb. Each
 * option has two view ids, one for the icon and one for the text. Any tap other than copy first
 * reports the share to analytics when the post id is nonzero.
 */
package com.evvitia.notch.controllers

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.evvitia.notch.R
import com.umeng.socialize.bean.SHARE_MEDIA

internal class SharePostClickListener(private val id:Int, private val context: Context, private val link: String?, private val title: String?, private val description: String?, private val imageUrl: String?): View.OnClickListener {
    override fun onClick(view: View) {
        if (view.id != R.id.copy && view.id != R.id.text_copy) {
            // A post id of zero is never reported.
            if (id != 0) {
                AnalyticsManager.instance.reportPostShare(id)
            }
        }
        when (view.id) {
            R.id.copy, R.id.text_copy -> {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the link is copied, not the title.
                clipboardManager.primaryClip = ClipData.newPlainText("simple text", link)
                ToastManager.getInstance().showToast("复制成功")
            }
            R.id.more, R.id.text_more -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // String templates render a null title or link as the text null.
                intent.putExtra(Intent.EXTRA_TEXT, "$title\n$link")
                intent.type = "text/plain"
                context.startActivity(Intent.createChooser(intent, "请选择分享"))
            }
            else -> {
                // An id that matches no platform returns from onClick without sharing, after
                // analytics has already been reported.
                val socialMedia = when (view.id) {
                    R.id.wechat, R.id.text_wechat -> SHARE_MEDIA.WEIXIN
                    R.id.wechat_timeline, R.id.text_wechat_timeline -> SHARE_MEDIA.WEIXIN_CIRCLE
                    R.id.qq, R.id.text_qq -> SHARE_MEDIA.QQ
                    R.id.weibo, R.id.text_weibo -> SHARE_MEDIA.SINA
                    else -> return
                }
                // context must be an Activity. Null link and title become empty strings, and a
                // null description becomes a full-width space, so it is never empty.
                ShareManager.getInstance().shareWeb(context as Activity, socialMedia, link ?: "", title ?: "", description ?: "　", imageUrl)
            }
        }
    }
}
