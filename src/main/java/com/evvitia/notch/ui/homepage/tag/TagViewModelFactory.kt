/*
 * Lets ViewModelProviders build a TagViewModel with a tag id, returning it whatever class is
 * requested.
 */
package com.evvitia.notch.ui.homepage.tag

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class TagViewModelFactory(val tagId: Int) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return TagViewModel(tagId) as T
    }
}
