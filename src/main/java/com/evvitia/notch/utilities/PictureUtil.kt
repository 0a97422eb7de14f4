package com.evvitia.notch.utilities

import android.arch.paging.PagedList
import com.evvitia.notch.model.Picture

object PictureUtil {

    /**
     * The picture's index inside its topic's run of the list: 0 for a topic's first picture, 1 for
     * the next, and so on, so lists can alternate rows per topic. -1 when there is no list or the
     * picture is not loaded.
     */
    fun picturePositionInTheSameTopic(list: PagedList<Picture>?, position: Int): Int {
        val picture = list?.getOrNull(position) ?: return -1
        var index = 0
        // Counts back while the previous pictures belong to the same topic.
        while (position - index > 0 && list[position - index - 1]?.topic?.id == picture.topic.id) {
            index++
        }
        return index
    }
}
