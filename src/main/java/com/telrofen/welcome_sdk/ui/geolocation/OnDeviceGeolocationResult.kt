package com.telrofen.welcome_sdk.ui.geolocation

/**
 * The state of a location fetch on the device.
 */
data class OnDeviceGeolocationResult(val fetchingState: FetchingState) {
    enum class FetchingState {
        IN_PROGRESS,
        SUCCESS,
        FAILED
    }
}
