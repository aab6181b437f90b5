/*
 * A predicate over geolocation results that passes only results whose fetching state is not
 * IN_PROGRESS.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult
import kotlin.jvm.internal.Lambda

/**
 * Filter input in order to complete when fetching operation finish.
 */
private object GeolocationFetchFilter : Lambda<Boolean>(1), Function1<OnDeviceGeolocationResult, Boolean> {

    override fun invoke(result: OnDeviceGeolocationResult): Boolean = isFetchComplete(result)

    /**
     * Only IN_PROGRESS is rejected, so every other fetching state counts as finished.
     */
    private fun isFetchComplete(result: OnDeviceGeolocationResult): Boolean =
        result.fetchingState != OnDeviceGeolocationResult.FetchingState.IN_PROGRESS

}
