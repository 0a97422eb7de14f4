package com.evvitia.notch.model

import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import com.evvitia.notch.utilities.FeedListConverters

/**
 * Embedded TagInfo columns take the "tag" prefix to avoid name clashes.
 */
@Entity
data class Tag(@Embedded(prefix = "tag") val tag: TagInfo) {
    @TypeConverters(FeedListConverters::class)
    var feeds: List<Feed>? = null
    var sequence: Int = 0
    /**
     * Primary key starts as tag.id.
     */
    @PrimaryKey
    var id: Int = tag.id

    // copy() only carries the constructor property, so the body properties are copied by hand
    fun clone(): Tag {
        val copied = copy()
        copied.id = id
        copied.sequence = sequence
        // The feeds list is shared with the clone, not copied.
        copied.feeds = feeds
        return copied
    }

}
