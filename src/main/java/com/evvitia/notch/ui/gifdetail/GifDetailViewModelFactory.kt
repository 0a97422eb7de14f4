/*
 * Lets the view model provider build a GifDetailViewModel with a picture, ignoring the requested
 * class and casting unchecked.
 */
package com.evvitia.notch.ui.gifdetail

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.evvitia.notch.model.Picture

class GifDetailViewModelFactory(val picture: Picture) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = GifDetailViewModel(picture) as T
}
