/*
 * Reads and writes Picture rows filtered by the topictopicType column, either paged or as a
 * blocking list. The praise-count methods work by picture id, and the table can hold several rows
 * with one id.
 */
package com.evvitia.notch.database

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.evvitia.notch.model.Picture

@Dao
abstract class PictureDao : BaseDao<Picture> {

    /**
     * Rows sort by newest topicpublishAt first, then by ascending sequence within a topic. For
     * example, topic times 200 and 100 list every row from time 200 before any from time 100.
     */
    @Query("SELECT * FROM picture WHERE topictopicType = :topicType ORDER BY topicpublishAt DESC, sequence asc")
    abstract fun queryAllByTopicTypeAsDataSource(topicType: Int): DataSource.Factory<Int, Picture>

    @Query("SELECT * FROM picture WHERE topictopicType = :topicType ORDER BY topicpublishAt DESC, sequence asc")
    abstract fun queryAllByTopicType(topicType: Int): List<Picture>

    @Query("DELETE FROM picture WHERE topictopicType = :topicType")
    abstract fun deleteAllByTopicType(topicType:Int)

    /**
     * The update matches on id alone, so it changes every topic's row for that picture id.
     */
    @Query("UPDATE picture SET praiseCount = :praiseCount WHERE id = :id")
    abstract fun updatePraiseCountById(id: Int, praiseCount: Int)

    /**
     * When several topics share the id, SQLite returns the count from whichever matching row it
     * reads first.
     */
    @Query("SELECT picture.praiseCount FROM picture WHERE id = :id")
    abstract fun queryPraiseCountById(id: Int): Int

    @Query("DELETE FROM picture")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(pictures: List<Picture>)
}
