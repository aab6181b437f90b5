package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncResult

// Custom listener to notify the host application about the result of the delayed onboarding sync process.
// This interface is implemented by the host app to receive callbacks from the SDK after a sync process completes.
interface SyncDelayedOnboardingListener {

    /**
     * Callback method to notify the host app that the delayed onboarding sync result is available.
     *
     * This method is invoked by the SDK when the delayed onboarding sync operation is completed, either successfully or with an error.
     * If successful, the [delayedOnboardingSyncResult] will contain the parsed data resulting from the sync operation.
     * In case of failure, the error details can be retrieved using the [onError] method.
     *
     * @param delayedOnboardingSyncResult The result of the delayed onboarding sync process, which includes a list of parsed results.
     */
    fun onDelayedOnboardingSyncCompleted(delayedOnboardingSyncResult: DelayedOnboardingSyncResult)


    /**
     * Callback method to notify the host app that the sync operation for a delayed onboarding encountered an error.
     *
     * This method is invoked by the SDK when an error occurs during the delayed onboarding sync process.
     * The error details are contained within the [delayedOnboardingSyncError] object, which provides information about what went wrong.
     *
     * @param delayedOnboardingSyncError The error information encountered during the sync operation.
     */
    fun onError(delayedOnboardingSyncError: DelayedOnboardingSyncError)


    /**
     * Callback method to notify the host app that the sync operation for a delayed onboarding was canceled.
     *
     * This method is invoked by the SDK when the delayed onboarding sync process is canceled, either by the user or the SDK.
     * After cancellation, it is still possible to sync the data again by invoking the sync method
     * (`incodeWelcome.incodeInterviewManager.syncDelayedOnboarding`).
     */
    fun onCancelled()
}
