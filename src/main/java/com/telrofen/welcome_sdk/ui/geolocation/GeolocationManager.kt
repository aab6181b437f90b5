package com.telrofen.welcome_sdk.ui.geolocation

import android.app.Application

/**
 * Geolocation for the onboarding: holds the fetcher the module chose, which is null when the
 * device has neither Google's nor Huawei's location services.
 */
class GeolocationManager(
    private val application: Application,
    private val locationFetcher: LocationFetcher?
)
