/*
 * Long consumer used as an onNext handler; it ignores every value it receives.
 */
package com.telrofen.welcome_sdk.commons.utils

internal object LongNoop : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        this.onNext(p1)
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun onNext(aLong: Long) = Unit
}
