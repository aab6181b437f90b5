/*
 * Turns any throwable into a Flowable that errors at once with its toNetworkException mapping, so
 * failed Flowable calls can resume with it.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object FlowableErrorMapper : Function1<Throwable, Publisher<Any>> {

    override fun invoke(error: Throwable): Publisher<Any> {
        return toFlowableError(error)
    }

    fun toFlowableError(e: Throwable): Publisher<Any> {
        return Flowable.error(e.toNetworkException())
    }
}
