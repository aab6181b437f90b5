package com.telrofen.welcome_sdk.commons.statsig

import timber.log.Timber

/**
 * Reports [StatsigEvent]s to the SDK's feature analytics. The build has no analytics client for
 * it, so the events are only logged.
 */
object StatsigManager {
    @JvmStatic
    fun logEvent(event: StatsigEvent) {
        Timber.d("Feature analytics event %s", event)
    }
}
