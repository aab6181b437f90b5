/*
 * Hands a fetched workflow list to the optional FetchWorkflowListener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Workflow
import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener
import kotlin.jvm.internal.Lambda

/**
 * Delegates the internal workflows fetched callback to the public listener.
 */
private class WorkflowsFetchedHandler(
        private val listener: FetchWorkflowListener?
) : Lambda<Unit>(1), Function1<List<Workflow>?, Unit> {

    override fun invoke(workflows: List<Workflow>?) = notifyWorkflowsFetched(workflows)

    private fun notifyWorkflowsFetched(workflows: List<Workflow>?) {
        // With no listener, nothing runs and !! is never evaluated. With a listener, a null list
        // throws NullPointerException before onWorkflowsFetched is called.
        listener?.onWorkflowsFetched(workflows!!)
    }
}
