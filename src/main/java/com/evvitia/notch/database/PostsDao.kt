/*
 * Room queries over the locally cached postsbean table, where the sequence column gives feed
 * order. To put a new batch in front, increaseAllSequenceBy must run before insertAll, so that the
 * existing rows move up by the batch size and free the low sequence values for the new rows.
 */
package com.evvitia.notch.database

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.evvitia.notch.model.PostsBean

@Dao
abstract class PostsDao: BaseDao<PostsBean> {

    @Query("SELECT * FROM postsbean ORDER BY sequence ASC")
    abstract fun queryAllAsDataSource(): DataSource.Factory<Int, PostsBean>

    /**
     * REPLACE makes a post with an already stored id overwrite the whole row, including its
     * sequence.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(pictures: List<PostsBean>)

    /**
     * Example: with two rows at 0 and 1 and willInsertCount 3, they move to 3 and 4, leaving 0 to
     * 2 free.
     */
    @Query("UPDATE postsbean SET sequence = sequence + :willInsertCount")
    abstract fun increaseAllSequenceBy(willInsertCount: Int)

    @Query("DELETE FROM postsbean")
    abstract fun deleteAll()

    /**
     * Reads the row at the front of the feed, since sequence 0 marks the newest post.
     */
    @Query("SELECT id FROM postsbean WHERE sequence = 0")
    abstract fun queryFirstItemId(): Int

    @Query("UPDATE postsbean SET commentCount = :commentCount WHERE id = :id")
    abstract fun updateCommentCountById(id: Int, commentCount: Int)

    /**
     * Paired with updatePraiseCountById, so a count can be read, changed and written back for one
     * post.
     */
    @Query("SELECT postsbean.praiseCount FROM postsbean WHERE id = :id")
    abstract fun queryPraiseCountById(id: Int): Int


    @Query("UPDATE postsbean SET praiseCount = :praiseCount WHERE id = :id")
    abstract fun updatePraiseCountById(id: Int, praiseCount: Int)


    @Query("SELECT * FROM postsbean ORDER BY sequence ASC")
    abstract fun queryAll(): List<PostsBean>

    @Query("SELECT COUNT(*) FROM postsbean")
    abstract fun queryRowNum(): Int


}
