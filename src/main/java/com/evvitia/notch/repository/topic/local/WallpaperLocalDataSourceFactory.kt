/*
 * Gives the paging library a fresh WallpaperLocalDataSource on each create call; every instance
 * reads the Photo list shared through that class's companion object.
 */
package com.evvitia.notch.repository.topic.local

import android.arch.paging.DataSource

import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.topic.wallpaper.WallpaperLocalDataSource

class WallpaperLocalDataSourceFactory : DataSource.Factory<Int, Picture>() {
    override fun create(): DataSource<Int, Picture> {
        return WallpaperLocalDataSource()
    }
}
