package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowsResponse

internal class FetchFlowsCallback(
    private val fetchFlowsListener: IncodeWelcome.FetchFlowsListener?
) : (FlowsResponse) -> Unit {
    override fun invoke(res: FlowsResponse): Unit = notifyFlowsFetched(res)
    fun notifyFlowsFetched(res: FlowsResponse) {
        // With a null listener the fetched flows are dropped without notice.
        fetchFlowsListener?.onFlowsFetched(res.getFlows())
    }
}
