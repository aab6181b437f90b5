package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.data.remote.beans.Workflow

// Custom listener to notify the host application about the result of fetching workflows.
// This interface is implemented by the host app to receive callbacks from the SDK after a fetchWorkflows request is processed.
interface FetchWorkflowListener {
    /**
     * Callback method to notify the host app about the completion of the workflow fetch process.
     * This method is invoked by the SDK when the fetchWorkflows request has been successfully processed.
     *
     * @param workflows A list of workflows that were fetched.
     */
    fun onWorkflowsFetched(workflows: List<Workflow>)


    /**
     * Callback method to notify the host app about any error that occurred during the process.
     * This method is invoked by the SDK if fetching the workflows fails.
     *
     * @param error The error that occurred during the fetchWorkflows operation.
     */
    fun onError(error: Throwable)
}
