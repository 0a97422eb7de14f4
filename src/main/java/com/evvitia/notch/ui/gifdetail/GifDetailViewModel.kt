package com.evvitia.notch.ui.gifdetail

import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel

/**
 * One GIF shown large, with the avatar detail's download and share actions. The original file is
 * saved and shared as it is, so it stays animated (ShareManager sends a .gif to WeChat as an emoji).
 */
class GifDetailViewModel(picture: Picture) : AvatarDetailViewModel(picture)
