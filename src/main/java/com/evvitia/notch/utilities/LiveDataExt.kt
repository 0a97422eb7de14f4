package com.evvitia.notch.utilities

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

/**
 * Like observe, except that the value the LiveData already holds now is not delivered: an earlier
 * observer handled it, for example before the screen was recreated.
 */
fun <T> LiveData<T>.observeNew(owner: LifecycleOwner, observer: Observer<T>) {
    val held = value
    var first = true
    observe(owner, Observer {
        val replayed = first && held != null && it === held
        first = false
        if (!replayed) observer.onChanged(it)
    })
}
