/*
 * Backs the screen of one mob post: it loads the post from the network into a LiveData, pages the
 * post's options through a data source factory, and mirrors the local praise table as a map from
 * option id to praised flag. Praising or dispraising an option first changes the cached option
 * count and the praise table, then invalidates the current data source so the list shows the
 * change, then sends the request and undoes the local change if the request fails. The work runs
 * on the io scheduler and is subscribed through subscribeInRepository with this repository.
 */
package com.evvitia.notch.repository.mob

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.util.SparseBooleanArray

import com.google.gson.Gson
import com.evvitia.notch.api.PraiseMobOptionRequestModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.IndexInfo
import com.evvitia.notch.model.MobOption
import com.evvitia.notch.model.MobOptionPraise
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers.io

class MobRepository(
        val postId: Int,
        val db: AppDatabase
): IListingRepository<MobOption>() {

    /// -- model --
    private val mob = MutableLiveData<V3Post?>()
    private val sourceFactory = MobOptionListDataSourceFactory(postId)
    /**
     * One map instance is reused: every emission of the praise table clears and refills it, so
     * observers always receive this same mutated object.
     */
    private val optionPraiseMap: SparseBooleanArray = SparseBooleanArray()

    val optionPraiseMapLiveData: LiveData<SparseBooleanArray>

    /// -- initialization --
    init {
        // Each emission of the praise rows is rebuilt into the map, for example rows (3, true) and
        // (7, true) give keys 3 and 7 mapped to true; rows missing from the table are absent from
        // the map, not false.
        optionPraiseMapLiveData = Transformations.map(db.mobOptionPraiseDao().queryAll(),
                 optionPraiseMap.let {
                     { list: List<MobOptionPraise> ->
                         it.clear()
                         list.forEach { optionPraise ->
                             it.put(optionPraise.optionId, optionPraise.praised)
                         }
                         it
                     }
                 })!!
    }

    /// -- public Fun --
    fun getMobLiveData(): MutableLiveData<V3Post?> {
        QNotchApi.getInstance()
                .getMob(postId)
                .subscribeOn(io())
                .observeOn(io())
                .subscribeInRepository(this, {
                    // A missing response and an error both post null, so observers cannot tell an
                    // empty reply from a failed request.
                    val response = it.response
                    if (response != null) {
                        // Without indexInfo, a new one is built from showPic with both other
                        // values 0; otherwise only its indexPic is overwritten with showPic.
                        if (response.post.indexInfo == null) {
                            response.post.indexInfo = IndexInfo(response.showInfo.showPic, 0, 0)
                        } else {
                            response.post.indexInfo?.indexPic = response.showInfo.showPic
                        }
                        mob.postValue(response.post)
                    } else {
                        mob.postValue(null)
                    }
                }, onError = {
                    mob.postValue(null)
                })
        // The same LiveData is returned on every call, and each call starts another request that
        // posts into it.
        return mob
    }

    /**
     * Writes the given praise count to the stored post on the io scheduler; both result callbacks
     * are empty, so success and failure are not reported.
     */
    fun updateMobPraiseCount(id: Int, praiseCount: Int) {
        Observable.just(id)
                .observeOn(io())
                .doOnNext {
                    db.v3PostDao().updatePraiseCountById(id, praiseCount)
                }
                .subscribeInRepository(this, {}, {})
    }

    override fun getListing(): Listing<MobOption> {
        // Pages hold 10 options and no placeholders are shown, so the list only grows as pages
        // arrive.
        val config = PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(false)
                .build()

        // The state LiveData values are switchMapped onto sourceLiveData, so after any invalidate
        // they follow the newly created source rather than the old one.
        return Listing(
                pagedList = LivePagedListBuilder(sourceFactory, config).build(),
                hasMore = Transformations.switchMap(sourceFactory.sourceLiveData) { it.hasMore },
                refresh = {
                    // The cache is cleared, so the new source fetches again instead of replaying it.
                    sourceFactory.resultList.clear()
                    sourceFactory.sourceLiveData.value?.invalidate()
                },
                refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.refreshState },
                networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.loadMoreState },
                retry = {
                    sourceFactory.sourceLiveData.value?.retry()
                }
        )
    }

    fun praiseOption(optionId:Int) {
        Observable.just(optionId)
                .observeOn(io())
                .doOnNext {
                    // Only the first option with a matching id is changed, and the source is
                    // invalidated so the rebuilt list shows the new count from resultList.
                    for (option in sourceFactory.resultList) {
                        if (option.id == optionId) {
                            option.recordCount++
                            sourceFactory.sourceLiveData.value?.invalidate()
                            break
                        }
                    }
                    // Inside doOnNext, it is the option id from Observable.just, so the stored row
                    // marks that option as praised.
                    AppDatabase.getInstance().runInTransaction {
                        db.mobOptionPraiseDao().insert(MobOptionPraise(optionId = it, praised = true))
                    }
                }
                .flatMap {
                    // The body names only this one option, as a string, in praisedOptions.
                    val model = PraiseMobOptionRequestModel()
                    model.praisedOptions = optionId.toString()

                    // A failed request calls restoreLocalPraise with false, which lowers the count
                    // again and deletes the row, so a count of 5 goes to 6 and then back to 5.
                    QNotchApi.getInstance()
                            .praiseMobOption(postId, Gson().toJson(model))
                            .doOnError { restoreLocalPraise(optionId, false) }
                }
                .subscribeInRepository(this, {
                    Log.i("aaa", "yes")
                },{
                    Log.i("aaa", "no")
                })
    }

    /**
     * The request failed, so the option's local count and praise row are put back to [praised].
     */
    private fun restoreLocalPraise(optionId: Int, praised: Boolean) {
        sourceFactory.resultList.firstOrNull { it.id == optionId }?.let {
            // The count moves toward the praised state being restored: true adds 1 and false
            // subtracts 1; the source is invalidated only when the option is still in resultList.
            it.recordCount += if (praised) 1 else -1
            sourceFactory.sourceLiveData.value?.invalidate()
        }
        AppDatabase.getInstance().runInTransaction {
            if (praised) db.mobOptionPraiseDao().insert(MobOptionPraise(optionId = optionId, praised = true))
            else db.mobOptionPraiseDao().deleteByOptionId(optionId)
        }
    }

    fun dispraiseOption(optionId: Int) {
        Observable.just(optionId)
                .observeOn(io())
                .doOnNext {
                    // This is the mirror of praiseOption: the row is deleted and the first
                    // matching count is lowered by 1 before the request is sent.
                    AppDatabase.getInstance().runInTransaction {
                        db.mobOptionPraiseDao().deleteByOptionId(it)
                    }
                    for (option in sourceFactory.resultList) {
                        if (option.id == optionId) {
                            option.recordCount--
                            sourceFactory.sourceLiveData.value?.invalidate()
                            break
                        }
                    }
                }
                .flatMap {
                    val model = PraiseMobOptionRequestModel()
                    model.dispraisedOptions = optionId.toString()

                    // A failed dispraise is undone with true, which inserts the praised row again
                    // and adds 1 back to the count.
                    QNotchApi.getInstance()
                            .praiseMobOption(postId, Gson().toJson(model))
                            .doOnError { restoreLocalPraise(optionId, true) }
                }
                .subscribeInRepository(this, {
                    Log.i("bbb", "yes")
                },{
                    Log.i("bbb", "no")
                })
    }

    /**
     * The position defaults to 0, so a new option goes to the top of the list unless a position is
     * given.
     */
    fun addNewOption(newOption: MobOption, position: Int = 0) {
        sourceFactory.addNewOption(position, newOption)
    }
}
