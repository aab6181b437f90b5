package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.RegionsResponse
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener

internal class FetchRegionsCallback(
    private val fetchRegionsListener: FetchRegionsListener?
) : (RegionsResponse) -> Unit {
    override fun invoke(res: RegionsResponse): Unit = notifyRegionsFetched(res)
    fun notifyRegionsFetched(res: RegionsResponse) {
        // Only the regions list is forwarded; with a null listener the response is discarded.
        fetchRegionsListener?.onRegionsFetched(res.getRegions())
    }
}
