package com.telrofen.welcome_sdk.commons.httpinterceptors

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands Retrofit the adapters of [delegate] wrapped in [ErrorMappingCallAdapter], so an HTTP
 * failure reaches the SDK's callers as an IncodeHttpException.
 */
class CallAdapterWrapper(private val delegate: CallAdapter.Factory) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        delegate.get(returnType, annotations, retrofit)?.let { ErrorMappingCallAdapter(it) }
}
