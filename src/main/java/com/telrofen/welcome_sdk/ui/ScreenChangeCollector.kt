/*
 * Turns each emitted screen into a closed event for the previously stored screen, if any, followed
 * by an opened event for the new one.
 */
package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.ScreenName

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class ScreenChangeCollector(
    private val screenRef: Ref.ObjectRef<ScreenName>,
    private val activity: BaseActivity,
) : FlowCollector<ScreenName> {

    override suspend fun emit(value: ScreenName) = updateScreen(value)

    private suspend fun updateScreen(element: ScreenName) {
        screenRef.element?.let { activity.sendScreenClosedEvent(it) }
        activity.sendScreenOpenedEvent(element)
        // Stored only after both events are sent, so the next emission closes this screen.
        screenRef.element = element
    }

}
