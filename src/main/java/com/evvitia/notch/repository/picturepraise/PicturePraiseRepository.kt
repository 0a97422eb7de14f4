/*
 * Keeps praise state for pictures: a database query of all praise rows is turned into a
 * SparseBooleanArray keyed by picture id and exposed as LiveData, which isPraised reads.
 * praisePicture and dispraisePicture write the praise row and the picture's count in one
 * transaction on the IO scheduler, then call the remote API with the picture id.
 */
package com.evvitia.notch.repository.picturepraise

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.util.SparseBooleanArray

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Picture
import com.evvitia.notch.model.PicturePraise

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PicturePraiseRepository(val db: AppDatabase) {
    private val picturePraiseMap: SparseBooleanArray = SparseBooleanArray()
    /**
     * Each new list from the DAO clears and refills the one shared map, so every emitted value is
     * the same instance; it is filled only while something observes this LiveData.
     */
    val picturePraiseMapLiveData: LiveData<SparseBooleanArray> = Transformations.switchMap(AppDatabase.getInstance().picturePraiseDao().queryAll()) { praiseList ->
        MutableLiveData<SparseBooleanArray>().also {
            picturePraiseMap.clear()
            it.value = picturePraiseMap
            praiseList.forEach { praise ->
                it.value?.put(praise.pictureId, praise.praised)
            }
        }
    }

    fun isPraised(pictureId: Int): Boolean {
        // Gives false when no map has been emitted yet or the id has no entry.
        return picturePraiseMapLiveData.value?.get(pictureId) ?: false
    }

    fun praisePicture(picture: Picture) {
        // observeOn moves the following steps, including the database writes and the API call,
        // onto the IO scheduler.
        Observable.just(picture)
            .observeOn(Schedulers.io())
            .doOnNext {
                AppDatabase.getInstance().runInTransaction {
                    // The count comes from the passed Picture, not the database: a picture holding
                    // praiseCount 5 stores 6.
                    val newPraiseNum = it.praiseCount + 1
                    db.picturePraiseDao().insert(PicturePraise(it.id, true))
                    db.pictureDao().updatePraiseCountById(it.id, newPraiseNum)
                }
            }
            .flatMap {
                QNotchApi.getInstance().likePicture(it.id)
            }
            .subscribe({}, {})
    }

    fun dispraisePicture(picture: Picture) {
        Observable.just(picture)
            .observeOn(Schedulers.io())
            .doOnNext {
                AppDatabase.getInstance().runInTransaction {
                    val newPraiseNum = it.praiseCount - 1
                    db.picturePraiseDao().deleteByPictureId(it.id)
                    db.pictureDao().updatePraiseCountById(it.id, newPraiseNum)
                }
            }
            .flatMap {
                QNotchApi.getInstance().likePicture(it.id)
            }
            .subscribe({}, {})
    }

}
