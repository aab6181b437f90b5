package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.data.local.Region

// Listener the host application gives to learn the regions the server offers.
interface FetchRegionsListener {
    /**
     * Called with the regions once they have been fetched.
     *
     * @param regions The regions the server listed.
     */
    fun onRegionsFetched(regions: List<Region>)

    /**
     * Called when the regions could not be fetched.
     *
     * @param error The error that occurred.
     */
    fun onError(error: Throwable)
}
