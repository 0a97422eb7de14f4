/*
 * Room access to the Tag table: reads in ascending sequence order, either as a one-shot list or as
 * a paging DataSource.Factory, plus bulk insert, wipe and row count.
 */
package com.evvitia.notch.database

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.evvitia.notch.model.Tag

/**
 * DAO of [Tag]
 */
@Dao
abstract class TagDao : BaseDao<Tag> {

  @Query("SELECT * FROM Tag ORDER BY sequence ASC")
  abstract fun queryAll(): List<Tag>

  @Query("SELECT * FROM Tag ORDER BY sequence ASC")
  abstract fun queryAllAsDataSource(): DataSource.Factory<Int, Tag>

  @Query("DELETE FROM Tag")
  abstract fun deleteAll()

  @Query("SELECT COUNT(*) FROM Tag")
  abstract fun queryRowNum(): Int

  /**
   * REPLACE overwrites any row whose primary key already exists instead of failing the insert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertAll(pictures: List<Tag>)

}
