/*
 * Creates a new NotchNetworkDataSource each time Paging asks for one and publishes it through
 * sourceLiveData, so observers can follow whichever source is current.
 */
package com.evvitia.notch.repository.notch.network

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.model.Notch

class NotchNetworkDataSourceFactory : DataSource.Factory<Long, Notch>() {
    val sourceLiveData = MutableLiveData<NotchNetworkDataSource>()

    override fun create(): DataSource<Long, Notch> {

        val source = NotchNetworkDataSource()
        sourceLiveData.postValue(source)
        return source
    }
}
