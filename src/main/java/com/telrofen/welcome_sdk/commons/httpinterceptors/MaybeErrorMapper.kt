/*
 * Turns any throwable into a Maybe that errors at once with its toNetworkException mapping, so
 * failed Maybe calls can resume with it.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.Maybe
import io.reactivex.MaybeSource

internal object MaybeErrorMapper : Function1<Throwable, MaybeSource<Any>> {

    override fun invoke(error: Throwable): MaybeSource<Any> {
        return toMaybeError(error)
    }

    fun toMaybeError(e: Throwable): MaybeSource<Any> {
        return Maybe.error(e.toNetworkException())
    }
}
