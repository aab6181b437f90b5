/*
 * Carries UI events from emit to subscribers of observeEvents, passing them only while the
 * lifecycle gate is open and only if they are ScreenUiEvent instances.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.commons.LifecycleEventSource
import com.telrofen.welcome_sdk.commons.ScreenUiEvent
import com.telrofen.welcome_sdk.commons.rx.RxTransformers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class UiEventsBus(private val lifecycleSource: LifecycleEventSource) {

    /**
     * A PublishSubject replays nothing, so events emitted before a subscription are not delivered
     * to it.
     */
    private val subject: PublishSubject<UiEvent>

    init {
        subject = PublishSubject.create()
    }

    fun emit(event: UiEvent) {
        subject.onNext(event)
    }

    // Events are only let through while the lifecycle is resumed
    private fun safeUiEvents(): Observable<out UiEvent> {
        // hide() keeps subscribers from casting the stream back to the subject and emitting into
        // it.
        return subject.hide()
            .compose(RxTransformers.gateWith(lifecycleSource.lifecycleEvents().map(SafeUiEvents.INSTANCE)))
    }

    fun observeEvents(): Observable<ScreenUiEvent> {
        return safeUiEvents().ofType(ScreenUiEvent::class.java)
    }

    /**
     * Maps each lifecycle event to true only for ON_RESUME; one shared instance serves every call
     * to safeUiEvents.
     */
    private class SafeUiEvents : (Lifecycle.Event) -> Boolean {
        override fun invoke(event: Lifecycle.Event): Boolean {
            return isResumeEvent(event)
        }

        fun isResumeEvent(event: Lifecycle.Event): Boolean {
            return event === Lifecycle.Event.ON_RESUME
        }

        companion object {
            val INSTANCE = SafeUiEvents()
        }
    }
}
