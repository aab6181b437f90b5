/*
 * Wraps another Retrofit call adapter so that failures of the adapted RxJava stream or Deferred
 * are passed through toNetworkException. adapt picks a wrapper by the runtime type of the
 * delegate's result, and asyncError handles the Deferred case.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.lang.reflect.Type
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.reactivestreams.Publisher
import retrofit2.Call
import retrofit2.CallAdapter

internal class ErrorMappingCallAdapter<R>(
    private val delegate: CallAdapter<R, *>
) : CallAdapter<R, Any> {

    /**
     * Delegated so the body is converted as the wrapped adapter expects.
     */
    override fun responseType(): Type = delegate.responseType()

    override fun adapt(call: Call<R>): Any {
        // Each Rx branch resumes with the matching mapper object, called through its invoke. Other
        // types pass through unmapped, and a null result fails at the !!.
        return when (val response = delegate.adapt(call)) {
            is Observable<*> -> (response as Observable<Any>).onErrorResumeNext(Function<Throwable, ObservableSource<Any>> { ObservableErrorMapper(it) })
            is Single<*> -> (response as Single<Any>).onErrorResumeNext(Function<Throwable, SingleSource<Any>> { SingleErrorMapper(it) })
            is Maybe<*> -> (response as Maybe<Any>).onErrorResumeNext(Function<Throwable, MaybeSource<Any>> { MaybeErrorMapper(it) })
            is Flowable<*> -> (response as Flowable<Any>).onErrorResumeNext(Function<Throwable, Publisher<Any>> { FlowableErrorMapper(it) })
            is Deferred<*> -> (response as Deferred<Any?>).asyncError()
            else -> response
        }!!
    }
}

/**
 * Awaits the source inside a new Deferred and rethrows any failure after mapping it. If the
 * wrapper ends with any cause, cancellation included, the source Deferred is cancelled too.
 */
@OptIn(DelicateCoroutinesApi::class)
private fun Deferred<Any?>.asyncError() = GlobalScope.async {
    try {
        await()
    } catch (e: Throwable) {
        throw e.toNetworkException()
    }
}.also { wrapper ->
    wrapper.invokeOnCompletion { cause -> if (cause != null) this@asyncError.cancel() }
}
