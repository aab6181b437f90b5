package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.AddNOM151ArchiveResult

// Custom listener to notify the host application about the completion or failure of a NOM 151 archive for an interview.
// This interface is implemented by the host app to receive callbacks from the SDK after an NOM 151 Archive request is processed.
interface AddNOM151ArchiveListener : BaseListener {
    /**
     * Callback method to notify the host app that the NOM 151 Archive process has completed.
     *
     * This method is invoked by the SDK when the NOM 151 archive is completed either successfully or with an error.
     *
     * @param addNOM151ArchiveResult The body response of this API call.
     */
    fun onAddNOM151ArchiveListener(addNOM151ArchiveResult: AddNOM151ArchiveResult)

}
