/*
 * Passes a fetched Flow to the optional FetchFlowListener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Flow

class FetchFlowCallback(
    private val fetchFlowListener: IncodeWelcome.FetchFlowListener?
) : (Flow) -> Unit {
    override fun invoke(flow: Flow): Unit = notifyFlowFetched(flow)
    fun notifyFlowFetched(flow: Flow) {
        // When the listener is null, the flow is dropped without any signal.
        fetchFlowListener?.onFlowFetched(flow)
    }
}
