/*
 * Maps any foreground flag to a single-item Observable of the value given at construction.
 */
package com.telrofen.welcome_sdk.commons

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ForegroundMapper<T>(private val value: T) : (Boolean) -> ObservableSource<T> {

    override fun invoke(ignored: Boolean): ObservableSource<T> = Observable.just(value)
}
