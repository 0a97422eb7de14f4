/*
 * Topic reply whose topics list is filtered through TopicListTypeAdapter, plus a Meta value.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.JsonAdapter
import com.evvitia.notch.model.Topic

data class TopicResponseModel(
    @JsonAdapter(TopicListTypeAdapter::class)
    val topics: List<Topic>,
    val meta: Meta
) : BaseResponse()
