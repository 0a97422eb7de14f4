/*
 * Room access to V3Post rows, which are grouped by a type column and ordered by a sequence column.
 * Reads come back as lists, paging factories or LiveData. Shifting every sequence with
 * increaseAllSequenceBy frees the low sequence values for rows inserted afterwards.
 */
package com.evvitia.notch.database

import android.arch.lifecycle.LiveData
import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.evvitia.notch.model.V3Post

/**
 * [V3Post] Dao used to save post to Db.
 */
@Dao
abstract class V3PostDao : BaseDao<V3Post> {


  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertAll(pictures: List<V3Post>)

  /**
   * Reads the id at sequence 0, with no type filter.
   */
  @Query("SELECT id FROM v3post WHERE sequence = 0")
  abstract fun queryFirstItemId(): Int

  /**
   * Shifts rows of every type. For example, with willInsertCount 3, sequences 0, 1 and 2 become 3,
   * 4 and 5.
   */
  @Query("UPDATE v3post SET sequence = sequence + :willInsertCount")
  abstract fun increaseAllSequenceBy(willInsertCount: Int)

  @Query("SELECT * FROM v3post WHERE type = :type ORDER BY sequence ASC")
  abstract fun queryAllAsDataSourceByType(type: Int): DataSource.Factory<Int, V3Post>

  @Query("SELECT * FROM v3post WHERE type = :type ORDER BY sequence ASC")
  abstract fun queryAllByType(type: Int): List<V3Post>

  /**
   * Counts rows across all types.
   */
  @Query("SELECT COUNT(*) FROM v3post")
  abstract fun queryRowNum(): Int

  @Query("DELETE FROM v3post WHERE type = :type")
  abstract fun deleteByType(type: Int)

  @Query("DELETE FROM v3post")
  abstract fun deleteAll()

  @Query("DELETE FROM v3post WHERE id = :id")
  abstract fun deleteById(id: Int)

  @Query("UPDATE v3post SET commentCount = :commentCount WHERE id = :id")
  abstract fun updateCommentCountById(id: Int, commentCount: Int)

  @Query("SELECT praiseCount FROM v3post WHERE id = :id")
  abstract fun queryPraiseCountById(id: Int): Int

  @Query("UPDATE v3post SET praiseCount = :praiseCount WHERE id = :id")
  abstract fun updatePraiseCountById(id: Int, praiseCount: Int)

  /**
   * Emits null when no row has this id.
   */
  @Query("SELECT * from v3post WHERE id = :id")
  abstract fun queryPostById(id: Int): LiveData<V3Post?>
}
