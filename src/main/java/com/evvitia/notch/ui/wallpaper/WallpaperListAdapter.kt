package com.evvitia.notch.ui.wallpaper

import com.evvitia.notch.R
import com.evvitia.notch.ui.avatar.AvatarListAdapter
import com.evvitia.notch.ui.topicbase.TopicBaseFragment
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel

/**
 * The wallpaper list has the same two-column topic layout as the avatar list (topic header over a
 * topic's first row, footer and divider under its last, an odd last item spanning the row), so it
 * reuses AvatarListAdapter's rules and only swaps the row layout. The row's listener is the
 * WallpaperViewModel that TopicBaseAdapter binds, which opens the detail screen on a click.
 */
class WallpaperListAdapter(viewModel: TopicBaseViewModel, fragment: TopicBaseFragment)
    : AvatarListAdapter(viewModel, fragment) {

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.list_item_wallpaper
    }
}
