/*
 * Delivers the regions from a ResponseRegions to the optional FetchRegionsListener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener

internal class FetchRegionsCallback(
    private val fetchRegionsListener: FetchRegionsListener?
) : (ResponseRegions) -> Unit {
    override fun invoke(res: ResponseRegions): Unit = notifyRegionsFetched(res)
    fun notifyRegionsFetched(res: ResponseRegions) {
        // Because of the safe call, res.getRegions() is not evaluated at all when the listener is
        // null.
        fetchRegionsListener?.onRegionsFetched(res.getRegions())
    }
}
