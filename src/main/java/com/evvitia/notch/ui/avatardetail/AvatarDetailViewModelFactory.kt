/*
 * Builds AvatarDetailViewModel around one picture, which the no-argument default factory cannot
 * do; modelClass is ignored, so the cast fits only that class.
 */
package com.evvitia.notch.ui.avatardetail

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.evvitia.notch.model.Picture

class AvatarDetailViewModelFactory(val picture: Picture)
    : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AvatarDetailViewModel(picture) as T
    }
}
