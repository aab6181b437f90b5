package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.MachineLearningConsentResult

// Custom listener to notify the host application when machine learning consent has been successfully added or failed.
// This interface is implemented by the host app to receive callbacks from the SDK when addMachineLearningConsent() method is called.
interface MachineLearningConsentListener : BaseListener {
    /**
     * Callback method to notify the host app that the machine learning consent has been successfully added or failed.
     *
     * This method is invoked by the SDK when the machine learning consent is added either successfully or with an error.
     * If it failed, an error is returned [MachineLearningConsentResult.Error].
     *
     * @param result A [MachineLearningConsentResult.Success] instance if the machine learning consent was successfully added,
     * or a [MachineLearningConsentResult.Error] instance if not successful.
     */
    fun onMachineLearningConsentCompleted(result: MachineLearningConsentResult)
}
