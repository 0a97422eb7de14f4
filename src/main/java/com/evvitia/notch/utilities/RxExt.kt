package com.evvitia.notch.utilities

import com.evvitia.notch.repository.DisposableRepository
import io.reactivex.Observable

/**
 * Subscribes and hands the subscription to [repository], so disposing the repository cancels it.
 */
fun <T> Observable<T>.subscribeInRepository(repository: DisposableRepository,
                                            onNext: (T) -> Unit,
                                            onError: (Throwable) -> Unit) {
    repository.addDisposable(subscribe(onNext, onError))
}
