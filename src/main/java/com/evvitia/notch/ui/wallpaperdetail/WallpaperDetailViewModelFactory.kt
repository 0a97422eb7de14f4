/*
 * Hands the caller's picture repository to each new WallpaperDetailViewModel, whose only
 * constructor needs one argument that the default factory cannot supply.
 */
package com.evvitia.notch.ui.wallpaperdetail

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.IListingRepository

class WallpaperDetailViewModelFactory(val repository: IListingRepository<Picture>)
    : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory fits only requests for WallpaperDetailViewModel.
        return WallpaperDetailViewModel(repository) as T
    }
}
