package com.telrofen.welcome_sdk.commons.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds [disposable] to this composite. */
fun CompositeDisposable.addTo(disposable: Disposable) {
    // If this composite is already disposed, add disposes the argument at once.
    add(disposable)
}

/** Lets `composite += disposable` add a subscription. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
