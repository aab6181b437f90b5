/*
 * Turns any throwable into an Observable that errors at once with its toNetworkException mapping.
 * invoke forwards to toObservableError, so the object can be called like a function.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ObservableErrorMapper : Function1<Throwable, ObservableSource<Any>> {

    override fun invoke(error: Throwable): ObservableSource<Any> {
        return toObservableError(error)
    }

    fun toObservableError(e: Throwable): ObservableSource<Any> {
        return Observable.error(e.toNetworkException())
    }
}
