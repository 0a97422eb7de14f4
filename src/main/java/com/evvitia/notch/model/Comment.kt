/*
 * Holds one comment as Gson decodes it from JSON, with snake_case keys mapped through
 * @SerializedName. Replies nest as a list of the same type.
 */
package com.evvitia.notch.model

import com.google.gson.annotations.SerializedName

data class Comment(val id: Int,
                   val content: String,
                   @SerializedName("created_at") val createdAt: Long,
                   @SerializedName("comment_count") var commentCount: Int,
                   @SerializedName("praise_count") var praiseCount: Int,
                   val author: Author,
                   @SerializedName("parent_user") val parentUser: Author?,
                   @SerializedName("child_comments") var childComments: ArrayList<Comment>?, // 指向自己的引用
                   @SerializedName("parent_id") val parentId: Int,
                   @SerializedName("root_id") val rootId: Int,

                   var isFirstChildComment: Boolean = false,
                   var isLastChildComment: Boolean = false
)
{
    /**
     * A comment counts as a child only when parentUser is present. parentId and rootId play no
     * part in this check.
     */
    fun isChildComment() = parentUser != null
}
