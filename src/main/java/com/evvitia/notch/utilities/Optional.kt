package com.evvitia.notch.utilities

/**
 * Carries a value that may be null through an Observable, which cannot emit null.
 */
class Optional<T>(private val value: T?) {
    val isNull: Boolean get() = value == null

    fun get(): T = value ?: throw NoSuchElementException("No value present")
}
