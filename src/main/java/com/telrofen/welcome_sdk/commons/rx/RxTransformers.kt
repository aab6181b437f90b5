package com.telrofen.welcome_sdk.commons.rx

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object RxTransformers {

    /**
     * Lets an item through only while the last value of [gate] is true; items before the gate's
     * first value, or while it is false, are dropped.
     */
    @JvmStatic
    fun <T> gateWith(gate: Observable<Boolean>): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.withLatestFrom(gate) { item: T, open: Boolean -> item to open }
                .filter { it.second }
                .map { it.first }
        }
}
