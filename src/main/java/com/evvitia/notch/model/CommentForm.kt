/*
 * Mutable comment draft whose fields all start null until assigned.
 */
package com.evvitia.notch.model

class CommentForm {

  var post_id: Int? = null
  var content: String? = null
  var parent_id: Int? = null
  var parent_name: String? = null
  var parentIndex: Int? = null

}
