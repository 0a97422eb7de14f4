/*
 * Gson model of a post, where SerializedName maps snake_case JSON keys to camelCase properties.
 */
package com.evvitia.notch.model

import com.google.gson.annotations.SerializedName

/**
 * Only praiseCount and commentCount are var, so they can be updated on an existing instance while
 * every other field stays fixed.
 */
class Post(
  val id: Int,
  val title: String,
  val description: String,
  val body: String,
  val js: List<String>,
  val css: List<String>,
  val image: List<String>,

  @SerializedName("show_pic")
  val showPic: String,

  @SerializedName("published_at")
  val publishedAt: Long,

  @SerializedName("share_url")
  val shareUrl: String,

  @SerializedName("praise_count")
  var praiseCount: Int,

  @SerializedName("comment_count")
  var commentCount: Int,

  @SerializedName("post_type")
  val postType: String,

  @SerializedName("index_type")
  val indexType: Int,

  @SerializedName("show_type")
  val showType: Int
)
