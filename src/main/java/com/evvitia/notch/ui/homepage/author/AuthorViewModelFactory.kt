/*
 * Creates AuthorViewModel with the given author id, because that view model has no no-argument
 * constructor for NewInstanceFactory to call.
 */
package com.evvitia.notch.ui.homepage.author

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class AuthorViewModelFactory(val authorId: Int) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only AuthorViewModel is ever asked for.
        return AuthorViewModel(authorId) as T
    }
}
