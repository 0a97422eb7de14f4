/*
 * Runs startup sync work off the main thread each time the service is started. Every
 * onStartCommand starts three independent RxJava chains on the io scheduler and then two
 * repository calls. The store chain saves the fetched store JSON and then preloads its images. The
 * boot ad chain preloads the ad's images and replaces the stored boot ad in one transaction. The
 * device chain generates ids, posts an install-id event and sends device details to the API. The
 * database must be initialised in onCreate before any of this runs, and all subscriptions share
 * one CompositeDisposable that is cleared on destroy.
 */
package com.evvitia.notch.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Store
import com.evvitia.notch.repository.notch.database.NotchDatabaseRepository
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.utilities.EventInstallIdGenerated
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.imageloader.ImgLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class BackgroundService : Service() {
    /**
     * Holds every subscription started by onStartCommand so onDestroy can cancel them together;
     * clear keeps the container usable, so later starts keep adding to it.
     */
    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        // Initialised here because every chain and repository started in onStartCommand calls
        // AppDatabase.getInstance().
        AppDatabase.init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes pending network and database chains so their callbacks do not run
        // after the service is gone.
        disposables.clear()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        //store
        disposables.add(QNotchApi.getInstance().getStoreHtml().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map {
                    // The raw response is saved on the io thread before Store.obtain runs, so the
                    // database write never happens on the main thread.
                    AppDatabase.getInstance()
                            .stringEntityDao()
                            .saveStoreJson(it)

                    return@map Store.obtain(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { store ->
                            store.imagesUrl.forEach {
                                // This runs on the main thread, which observeOn switched to after
                                // the write; an error anywhere in the chain is only logged.
                                ImgLoader.getInstance().preLoadImg(this, it)
                            }
                        }
                        , { e -> Log.i(BackgroundService::class.java.simpleName, e.message.toString()) }))


        //advertisement

        disposables.add(QNotchApi.getInstance().getBootAd().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(
                        { result ->


                            val bootAd = result.bootAd

                            //preload advertisement image
                            if (bootAd != null && bootAd.imageNormal.isNotEmpty()) {
                                ImgLoader.getInstance().preLoadImg(this, bootAd.imageNormal)
                            }

                            // Each image is checked on its own, so an ad with only one non-empty
                            // image still preloads that one.
                            if (bootAd != null && bootAd.imageLong.isNotEmpty()) {
                                ImgLoader.getInstance().preLoadImg(this, bootAd.imageLong)
                            }


                            //clear and insert
                            AppDatabase.getInstance().runInTransaction {
                                // Clearing and inserting in one transaction keeps readers from
                                // seeing the table empty between the two steps; a response without
                                // a boot ad leaves the table cleared, removing the previously
                                // stored ad.
                                AppDatabase.getInstance().bootAdDao().clear()
                                result.bootAd?.let {
                                    AppDatabase.getInstance().bootAdDao().insert(it)
                                }
                            }
                        }
                        , { e -> Log.i(BackgroundService::class.java.simpleName, e.message.toString()) }))


        //device ids and post device
        disposables.add(Observable.create<Unit> { emitter ->
            DeviceInfoManager.getInstance().generateInstallID(this)
            // Both ids are generated inside the Observable so the work runs on the io thread; the
            // single Unit emission then drives the post.
            DeviceInfoManager.getInstance().generateUUID(this)
            emitter.onNext(Unit)

        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap {
                    // Posted only after both ids exist, so subscribers can read the install id;
                    // the device post is flat-mapped in so its failure reaches the same error
                    // logger.
                    EventBus.getDefault().post(EventInstallIdGenerated)

                    QNotchApi.getInstance().postDevice(
                            QNotchApi.DeviceEntity(
                                    DeviceInfoManager.getInstance().UUID,
                                    DeviceInfoManager.getInstance().UUID_TYPE.value,
                                    device_operator = DeviceInfoManager.getInstance().PHONE_OPERATOR.value,
                                    device_height = DeviceInfoManager.getInstance().SCREEN_HEIGHT_REAL,
                                    device_width = DeviceInfoManager.getInstance().SCREEN_WIDTH_REAL
                            ))
                }
                .subscribe(
                        {}
                        , { e -> Log.i(BackgroundService::class.java.simpleName, e.message.toString()) }))


        // These calls are not added to the disposable container, so clearing it in onDestroy does
        // not touch them.
        NotchDatabaseRepository(AppDatabase.getInstance()).refresh()
        UserRepository().getUserCenter()

        return super.onStartCommand(intent, flags, startId)
    }
}
