/*
 * Gives the paging library a fresh TopicLocalDataSource on each create call, all reading one
 * shared path list.
 */
package com.evvitia.notch.repository.topic.local

import android.arch.paging.DataSource

import com.evvitia.notch.model.Picture

class TopicLocalDataSourceFactory : DataSource.Factory<Int, Picture>() {
    override fun create(): DataSource<Int, Picture> {
        return TopicLocalDataSource()
    }

}
