/*
 * Feeds a paged list of Notch rows ordered by sequence. Its bulk insert replaces rows with
 * matching keys, and deleteAll empties the table.
 */
package com.evvitia.notch.database

import android.arch.paging.DataSource
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.evvitia.notch.model.Notch

@Dao
abstract class NotchDao: BaseDao<Notch> {

    /**
     * The factory creates data sources that Room invalidates after any write to notch.
     */
    @Query("SELECT * FROM notch ORDER BY sequence")
    abstract fun queryAll(): DataSource.Factory<Int, Notch>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(notches : List<Notch>)

    @Query("DELETE FROM notch")
    abstract fun deleteAll()

}
