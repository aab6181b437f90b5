/*
 * Takes the flowIndexes from a ResponseFlowIndexes and hands them to the optional
 * FetchFlowIndexesListener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes

internal class FetchFlowIndexesCallback(
    private val fetchFlowIndexesListener: IncodeWelcome.FetchFlowIndexesListener?
) : (ResponseFlowIndexes) -> Unit {
    override fun invoke(index: ResponseFlowIndexes): Unit = notifyFlowIndexesFetched(index)
    fun notifyFlowIndexesFetched(index: ResponseFlowIndexes) {
        // Only the flowIndexes field reaches the listener and the rest of the response is
        // discarded. Nothing happens if the listener is null.
        fetchFlowIndexesListener?.onFlowIndexesFetched(index.flowIndexes)
    }
}
