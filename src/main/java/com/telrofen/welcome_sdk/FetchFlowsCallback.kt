/*
 * Takes the flow list from a ResponseFetchAllFlows and delivers it to the optional
 * FetchFlowsListener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows

internal class FetchFlowsCallback(
    private val fetchFlowsListener: IncodeWelcome.FetchFlowsListener?
) : (ResponseFetchAllFlows) -> Unit {
    override fun invoke(res: ResponseFetchAllFlows): Unit = notifyFlowsFetched(res)
    fun notifyFlowsFetched(res: ResponseFetchAllFlows) {
        // Because of the safe call, res.getFlows() is never evaluated when the listener is null.
        fetchFlowsListener?.onFlowsFetched(res.getFlows())
    }
}
