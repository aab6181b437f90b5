/*
 * Passes screen values to the wrapped collector only while the activity's screen name is not
 * UNUSED, and silently drops them otherwise.
 */
package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.ScreenName

import kotlinx.coroutines.flow.FlowCollector

internal class ScreenEmitter(
    private val collector: FlowCollector<ScreenName>,
    private val activity: BaseActivity,
) : FlowCollector<ScreenName> {
    override suspend fun emit(value: ScreenName) {
        if (activity.screenName != ScreenName.UNUSED) {
            collector.emit(value)
        }
    }
}
