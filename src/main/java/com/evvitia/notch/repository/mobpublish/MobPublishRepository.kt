/*
 * Sends a new mob option for a post and reports its progress through publishState. publish first
 * posts a loading state. It then calls QNotchApi.createMobOption on the io scheduler and observes
 * the reply on the main thread. A reply with status 1000 becomes an error, any other reply becomes
 * loaded with its response, and a stream failure becomes an error holding the exception message.
 */
package com.evvitia.notch.repository.mobpublish

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.repository.DisposableRepository
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class MobPublishRepository : DisposableRepository() {

    /**
     * Each publish call overwrites this holder, so observers see the state of the latest call.
     */
    val publishState = MutableLiveData<NetworkState>()

    /**
     * image defaults to null, so callers can send a title-only option.
     */
    fun publish(postId: Int, title: String, image: File? = null) {
        publishState.postValue(NetworkState.loading())
        QNotchApi.createMobOption(postId, title, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeInRepository(this, {
                    // status 1000 carries a server message to show as an error
                    if (it.meta.status == 1000) {
                        publishState.postValue(NetworkState.error(it.meta.msg))
                    } else {
                        publishState.postValue(NetworkState.loaded(it.response))
                    }
                }, {
                    publishState.postValue(NetworkState.error(it.message))
                })
    }
}
