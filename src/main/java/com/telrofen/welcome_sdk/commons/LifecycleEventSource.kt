package com.telrofen.welcome_sdk.commons

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

/**
 * A screen whose lifecycle events can be observed, e.g. to let UI events through only while it is
 * resumed.
 */
interface LifecycleEventSource {
    fun lifecycleEvents(): Observable<Lifecycle.Event>
}
