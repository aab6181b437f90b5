package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.DynamicFormsResult

// Custom listener to notify the host application when DynamicForms data has been successfully process or failed.
// This interface is implemented by the host app to receive callbacks from the SDK when submit() method is called.
interface DynamicFormsListener : BaseListener {
    /**
     * Callback method to notify the host app that the Dynamic forms process completed.
     *
     * This method is invoked by the SDK either successfully or with an error.
     * If it failed, an error is returned [DynamicFormsResult.Error].
     *
     * @param dynamicFormsResult A [DynamicFormsResult.Success] instance if the form was successfully submitted
     * with an information of the result, or a [DynamicFormsResult.Error] instance if not successful.
     */
    fun onDynamicFormsCompleted(dynamicFormsResult: DynamicFormsResult)
}
