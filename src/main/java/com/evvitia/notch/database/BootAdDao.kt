/*
 * Reads and clears stored BootAd rows. get returns one arbitrary row, or null when the table is
 * empty.
 */
package com.evvitia.notch.database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.evvitia.notch.model.BootAd

@Dao
abstract class BootAdDao: BaseDao<BootAd> {

    @Query("SELECT * FROM bootad LIMIT 1")
    abstract fun get(): BootAd?

    @Query("DELETE FROM bootad")
    abstract fun clear()

}
