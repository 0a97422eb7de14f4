/*
 * Gson-mapped exploration section that carries its topic pictures. Sections sort by their sequence
 * number.
 */
package com.evvitia.notch.model

import com.google.gson.annotations.SerializedName

class Exploration(
        var sequence: Int,
        var title: String,
        var pic: String,
        @SerializedName("index_type") var indexType: Int,
        @SerializedName("show_type") var showType: Int,
        var pictures: List<TopicPicture>) : Comparable<Exploration> {

    /**
     * Orders by sequence alone, so lower sequence sorts first. Sections with equal sequence
     * compare as 0 whatever their titles.
     */
    override fun compareTo(other: Exploration): Int =
            this.sequence.compareTo(other.sequence)

    class TopicPicture(
            var id: Long,
            var pic: String,
            @SerializedName("topic_title") var topicTitle: String,
            @SerializedName("topic_description") var topicDescrpition: String,
            @SerializedName("publish_at") var publishAt: Long
    )
}
