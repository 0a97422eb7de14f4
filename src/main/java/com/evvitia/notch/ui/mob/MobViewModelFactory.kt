/*
 * Supplies the mob id that MobViewModel's constructor needs, so that ViewModelProvider can create
 * it. Every requested class gets a MobViewModel.
 */
package com.evvitia.notch.ui.mob

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class MobViewModelFactory(val id: Int) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MobViewModel(id) as T
    }
}
