/*
 * Gives access to comment praise rows keyed by commentId. Both reads return LiveData, which Room
 * refreshes whenever the commentpraise table changes. The delete runs synchronously on the calling
 * thread.
 */
package com.evvitia.notch.database

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.evvitia.notch.model.CommentPraise

@Dao
abstract class CommentPraiseDao : BaseDao<CommentPraise> {

    @Query("SELECT * from commentpraise ORDER BY commentId")
    abstract fun queryAll(): LiveData<List<CommentPraise>>

    /**
     * The primary key on commentId means at most one row matches. The LiveData carries null while
     * no row exists for that id.
     */
    @Query("SELECT * from commentpraise WHERE commentId = :commentId")
    abstract fun queryByCommentId(commentId: Int): LiveData<CommentPraise>

    @Query("DELETE from commentpraise WHERE commentId = :commentId")
    abstract fun deleteByCommentId(commentId:Int)

}
