/*
 * Wraps a screen flow so that every collector receives values through a ScreenEmitter, which
 * filters them by the activity's current screen.
 */
package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.ScreenName

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenFlow(
    private val flow: Flow<ScreenName>,
    private val activity: BaseActivity,
) : Flow<ScreenName> {
    override suspend fun collect(collector: FlowCollector<ScreenName>) =
        flow.collect(ScreenEmitter(collector, activity))
}
