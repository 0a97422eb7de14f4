/*
 * Response body pairing the filtered post list with its meta, where posts are parsed by
 * PostsBeanListTypeAdapter.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.JsonAdapter
import com.evvitia.notch.model.PostsBean

class PostsResponseModel(@JsonAdapter(PostsBeanListTypeAdapter::class) val posts: List<PostsBean>, val meta: Meta): BaseResponse()
