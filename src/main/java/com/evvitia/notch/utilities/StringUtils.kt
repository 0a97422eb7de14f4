package com.evvitia.notch.utilities

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object StringUtils {
    /** Colour of the name a reply answers */
    private const val REPLY_NAME_COLOR = 0xFF757575.toInt()

    /**
     * The query parameters of [url]; a parameter given twice keeps its last value.
     */
    @JvmStatic
    fun urlGetValue(url: String): Map<String, String> {
        val uri = Uri.parse(url)
        val values = LinkedHashMap<String, String>()
        uri.queryParameterNames?.forEach { name ->
            uri.getQueryParameters(name).lastOrNull()?.let { values[name] = it }
        }
        return values
    }

    /**
     * "回复 name：content", with the name coloured.
     */
    @JvmStatic
    fun constructReplyCommentContent(username: String?, content: String?): CharSequence {
        val builder = SpannableStringBuilder("回复 ")
        val start = builder.length
        builder.append(username ?: "")
        builder.setSpan(ForegroundColorSpan(REPLY_NAME_COLOR), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("：").append(content ?: "")
        return builder
    }
}
