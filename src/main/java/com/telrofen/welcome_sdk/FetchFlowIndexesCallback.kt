package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexes

internal class FetchFlowIndexesCallback(
    private val fetchFlowIndexesListener: IncodeWelcome.FetchFlowIndexesListener?
) : (FlowIndexes) -> Unit {
    override fun invoke(index: FlowIndexes): Unit = notifyFlowIndexesFetched(index)
    fun notifyFlowIndexesFetched(index: FlowIndexes) {
        // Only the inner flow indexes list is forwarded; a null listener drops it.
        fetchFlowIndexesListener?.onFlowIndexesFetched(index.getFlowIndexes())
    }
}
