/*
 * Base for repositories that expose a Listing and inherit subscription disposal.
 */
package com.evvitia.notch.repository

abstract class IListingRepository<T>: DisposableRepository() {
    abstract fun getListing() : Listing<T>
}
