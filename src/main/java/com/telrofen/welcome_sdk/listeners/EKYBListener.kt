package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.EKYBResult

// Custom listener to notify the host application about the completion or failure of an EKYB response for an interview.
// This interface is implemented by the host app to receive callbacks from the SDK after an EKYB request is processed.
interface EKYBListener : BaseListener {

    /**
     * Callback method to notify the host app that the EKYB process has completed.
     *
     * This method is invoked by the SDK when the callback is completed either successfully or with an error.
     *
     * @param ekybResult The result object containing the data or error of the EKYB process
     */
    fun onEKYBChecksCompleted(ekybResult: EKYBResult)
}
