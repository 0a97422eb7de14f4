/*
 * Serves a shared in-memory list of Photo objects to the paging library, converting each into a
 * Picture when a page is loaded. setData replaces the list held in the companion object, and every
 * instance reads that list at load time. The first load picks a start position within the list and
 * reports it, and later loads take whatever ranges the library asks for.
 */
package com.evvitia.notch.repository.topic.wallpaper

import android.arch.paging.PositionalDataSource

import com.evvitia.notch.model.Background
import com.evvitia.notch.model.Notch
import com.evvitia.notch.model.Photo
import com.evvitia.notch.model.PicInfo
import com.evvitia.notch.model.Picture

class WallpaperLocalDataSource : PositionalDataSource<Picture>() {
    companion object {
        /**
         * Shared by all instances; setData clears it before adding, so repeated calls replace the
         * contents rather than append.
         */
        private val photoList = ArrayList<Photo>()

        fun setData(data: List<Photo>) {
            photoList.clear()
            photoList.addAll(data)
        }
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<Picture>) {
        callback.onResult(subList(params.startPosition, params.loadSize))
    }

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<Picture>) {
        // computeInitialLoadPosition turns the requested start into a position that fits the
        // current list size. The same position is passed back, so the library knows where the
        // first page sits.
        val position = PositionalDataSource.computeInitialLoadPosition(params, photoList.size)
        callback.onResult(subList(position, params.requestedLoadSize), position)
    }

    private fun subList(startIndex: Int, size: Int): List<Picture> {
        // With 23 photos, start 20 and size 10 give toIndex 23, so three items.
        val toIndex = Math.min(startIndex + size, photoList.size)
        return photoList.subList(startIndex, toIndex).map {
            Picture().apply {
                id = it.id
                // Only the notch id and its three picture URLs come from the photo. A null notch
                // yields id 0 and empty strings, and every other field is a fixed constant.
                notch = Notch(
                        it.notch?.id ?: 0,
                        "",
                        -1,
                        "",
                        false,
                        Notch.PicInfo(
                                it.notch?.original ?: "",
                                it.notch?.small ?: "",
                                it.notch?.smallHighlighted ?: ""
                        ),
                        Background(
                                0,
                                "","","",
                                false,
                                PicInfo(
                                        "",""
                                ))
                )
                // The original picture fills the first and third slots, the preview the second.
                picInfo = Picture.PicInfo(
                        it.originalPic,
                        it.previewPic,
                        it.originalPic
                )
            }
        }
    }
}
