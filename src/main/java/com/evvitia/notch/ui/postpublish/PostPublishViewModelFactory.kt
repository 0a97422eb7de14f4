/*
 * Supplies PostPublishViewModel to ViewModelProvider, returning that class whatever modelClass is
 * asked for.
 */
package com.evvitia.notch.ui.postpublish

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class PostPublishViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        PostPublishViewModel() as T
}
