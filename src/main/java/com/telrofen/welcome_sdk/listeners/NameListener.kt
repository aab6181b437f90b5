package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.NameResult

// Custom listener to notify the host application when the name has been successfully added or failed.
// This interface is implemented by the host app to receive callbacks from the SDK when addName() method is called.
interface NameListener : BaseListener {
    /**
     * Callback method to notify the host app that the name has been successfully added or failed.
     *
     * This method is invoked by the SDK when the name is added either successfully or with an error.
     * If it failed, an error is returned [NameResult.Error].
     *
     * @param nameResult A [NameResult.Success] instance if the name was successfully added,
     * or a [NameResult.Error] instance if not successful.
     */
    fun onAddNameCompleted(nameResult: NameResult)
}
