/*
 * Gives access to option praise rows keyed by optionId. The LiveData reads update whenever
 * moboptionpraise changes. The delete is a plain blocking call.
 */
package com.evvitia.notch.database

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.evvitia.notch.model.MobOptionPraise

@Dao
abstract class MobOptionPraiseDao : BaseDao<MobOptionPraise> {

    @Query("SELECT * from moboptionpraise ORDER BY optionId")
    abstract fun queryAll(): LiveData<List<MobOptionPraise>>

    /**
     * At most one row matches, since optionId is the primary key. With no row, the emitted value
     * is null.
     */
    @Query("SELECT * from moboptionpraise WHERE optionId = :id")
    abstract fun queryByOptionId(id: Int): LiveData<MobOptionPraise>

    @Query("DELETE from moboptionpraise WHERE optionId = :id")
    abstract fun deleteByOptionId(id:Int)

}
