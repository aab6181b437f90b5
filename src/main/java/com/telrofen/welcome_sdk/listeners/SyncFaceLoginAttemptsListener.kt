package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncError
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncResult

// Custom listener to notify the host application about the result of the offline face login sync process.
// This interface is implemented by the host app to receive callbacks from the SDK after a sync for failed face logins completes.
interface SyncFaceLoginAttemptsListener {

    /**
     * Callback method to notify the host app that the face login attempt sync result is available.
     *
     * This method is invoked by the SDK when the offline face login sync operation is completed, either successfully or with an error.
     * If successful, the [faceLoginAttemptSyncResult] will contain the data resulting from the sync operation.
     * In case of failure, the error details can be retrieved using the [onError] method.
     *
     * @param faceLoginAttemptSyncResult The result of the face login attempt sync data, which includes a list of parsed results.
     */
    fun onFaceLoginAttemptSyncCompleted(faceLoginAttemptSyncResult: FaceLoginAttemptSyncResult)


    /**
     * Callback method to notify the host app that the sync operation for a failed face login encountered an error.
     *
     * This method is invoked by the SDK when an error occurs during the face login attempt sync process.
     * The error details are contained within the [faceLoginAttemptSyncError] object, which provides information about what went wrong.
     *
     * @param faceLoginAttemptSyncError The error information encountered during the sync operation.
     */
    fun onError(faceLoginAttemptSyncError: FaceLoginAttemptSyncError)


    /**
     * Callback method to notify the host app about the progress of the sync operation for failed face login attempts.
     *
     * This method is invoked by the SDK periodically during the synchronization process to inform the host app about the
     * progress. The progress is reported as a percentage, where 0.0 represents 0% completion and 1.0 represents 100% completion.
     *
     * This callback is used to update the host app's UI or perform any necessary actions based on the current progress of the sync.
     *
     * @param completionPercentage A float value representing the current progress of the sync operation, from 0.0 to 1.0.
     */
    fun onSyncProgressUpdate(completionPercentage: Float)
}
