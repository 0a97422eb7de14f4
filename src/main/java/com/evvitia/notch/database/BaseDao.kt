/*
 * Declares the single insert shared by the DAOs; a conflicting primary key replaces the stored
 * row.
 */
package com.evvitia.notch.database

import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

}
