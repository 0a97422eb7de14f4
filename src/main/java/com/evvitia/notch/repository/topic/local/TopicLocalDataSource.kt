/*
 * Serves an in-memory list of path strings to the paging library as Picture items. A caller fills
 * the shared list through setData, and every instance the paging library creates reads that same
 * list whenever it loads its first page or a later range. Each path becomes a Picture whose three
 * picture fields all hold that path.
 */
package com.evvitia.notch.repository.topic.local

import android.arch.paging.PositionalDataSource

import com.evvitia.notch.model.Notch
import com.evvitia.notch.model.Picture

class TopicLocalDataSource : PositionalDataSource<Picture>() {
    companion object {
        /**
         * Held in the companion object, so all instances share it and it outlives each of them.
         */
        private val pathList = ArrayList<String>()

        fun setData(data: List<String>) {
            pathList.clear()
            pathList.addAll(data)
        }
    }

    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<Picture>) {
        callback.onResult(subList(params.startPosition, params.loadSize))
    }

    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<Picture>) {
        callback.onResult(subList(params.requestedStartPosition, params.requestedLoadSize), 0)
    }

    private fun subList(startIndex: Int, size: Int): List<Picture> {
        // Clamps the end to the list size: with 25 paths, start 20 and size 10 give indices 20 to
        // 24, five items.
        val toIndex = Math.min(startIndex + size, pathList.size)
        return pathList.subList(startIndex, toIndex).map {
            Picture().apply {
                id = -1
                notch = Notch.EMPTY_NOTCH
                picInfo = Picture.PicInfo(it, it, it)
            }
        }
    }
}
