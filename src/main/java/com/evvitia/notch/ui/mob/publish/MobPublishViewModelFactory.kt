/*
 * Lets the ViewModel provider build a MobPublishViewModel that carries the given post, since that
 * view model takes a constructor argument.
 */
package com.evvitia.notch.ui.mob.publish

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.evvitia.notch.model.V3Post

class MobPublishViewModelFactory(val mob: V3Post) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return MobPublishViewModel(mob) as T
    }
}
