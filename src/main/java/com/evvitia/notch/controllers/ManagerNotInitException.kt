/*
 * Signals that a manager singleton's getInstance() was called before its init(); the constructors
 * only forward to Exception's matching constructors.
 */
package com.evvitia.notch.controllers

class ManagerNotInitException : Exception {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

    constructor(
        message: String?, cause: Throwable?,
        enableSuppression: Boolean, writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
