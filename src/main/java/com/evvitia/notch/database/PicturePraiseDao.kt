/*
 * Gives access to picture praise rows keyed by pictureId. Both reads return LiveData that Room
 * refreshes whenever picturepraise changes. Removal goes through deleteByPictureId.
 */
package com.evvitia.notch.database

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query

import com.evvitia.notch.model.PicturePraise

@Dao
abstract class PicturePraiseDao : BaseDao<PicturePraise> {

    @Query("SELECT * from picturepraise ORDER BY pictureId")
    abstract fun queryAll(): LiveData<List<PicturePraise>>

    /**
     * At most one row matches this primary-key lookup. The LiveData holds null until a praise row
     * for that picture is inserted.
     */
    @Query("SELECT * from picturepraise WHERE pictureId = :pictureId")
    abstract fun queryByPictureId(pictureId: Int): LiveData<PicturePraise>

    @Query("DELETE from picturepraise WHERE pictureId = :pictureId")
    abstract fun deleteByPictureId(pictureId:Int)

}
