package com.telrofen.welcome_sdk.ui.geolocation

/**
 * Finds the device's location through the location services the device has (Google's or
 * Huawei's); the geolocation module picks the implementation.
 */
interface LocationFetcher
