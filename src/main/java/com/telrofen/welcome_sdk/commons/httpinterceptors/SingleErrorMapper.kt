/*
 * Turns any throwable into a Single that errors at once with its toNetworkException mapping, so
 * failed Single calls can resume with it.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.Single
import io.reactivex.SingleSource

internal object SingleErrorMapper : Function1<Throwable, SingleSource<Any>> {

    override fun invoke(error: Throwable): SingleSource<Any> {
        return toSingleError(error)
    }

    fun toSingleError(e: Throwable): SingleSource<Any> {
        return Single.error(e.toNetworkException())
    }
}
