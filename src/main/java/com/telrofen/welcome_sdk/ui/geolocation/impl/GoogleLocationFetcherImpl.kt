package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.app.Application
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher

/**
 * The location fetcher for devices with Google Play services.
 */
class GoogleLocationFetcherImpl(private val application: Application) : LocationFetcher
