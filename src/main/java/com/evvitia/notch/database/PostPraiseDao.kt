/*
 * Room queries that read, list and delete PostPraise rows by postId, with reads returned as
 * LiveData so observers see later table changes.
 */
package com.evvitia.notch.database

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import com.evvitia.notch.model.PostPraise

/**
 * DAO of [PostPraise]
 */
@Dao
abstract class PostPraiseDao : BaseDao<PostPraise> {

  /**
   * With no matching row, the LiveData emits null.
   */
  @Query("SELECT * from postpraise WHERE postId = :postId")
  abstract fun queryByPostId(postId: Int): LiveData<PostPraise>

  @Query("SELECT * from postpraise ORDER BY postId")
  abstract fun queryAll(): LiveData<List<PostPraise>>

  @Query("DELETE from postpraise WHERE postId = :postId")
  abstract fun deleteByPostId(postId: Int)

}
