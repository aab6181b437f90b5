package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.EmailAddressResult

// Custom listener to notify the host application when the email has been successfully added or failed.
// This interface is implemented by the host app to receive callbacks from the SDK when addEmail() method is called.
interface EmailAddressListener : BaseListener {
    /**
     * Callback method to notify the host app that the email has been successfully added or failed.
     *
     * This method is invoked by the SDK when the email is added either successfully or with an error.
     * If it failed, an error is returned [EmailAddressResult.Error].
     *
     * @param emailAddressResult A [EmailAddressResult.Success] instance if the email was successfully added,
     * or a [EmailAddressResult.Error] instance if not successful.
     */
    fun onAddEmailCompleted(emailAddressResult: EmailAddressResult)
}
