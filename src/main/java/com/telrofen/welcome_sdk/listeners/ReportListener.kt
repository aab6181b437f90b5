package com.telrofen.welcome_sdk.listeners

import android.net.Uri

// Custom listener to notify the host application about the session's event report.
interface ReportListener {
    /**
     * Callback method invoked with a content URI of the downloaded report file.
     *
     * @param uri The report file, shared through the SDK's file provider.
     */
    fun onReportFetched(uri: Uri)

    /**
     * Callback method invoked when the report couldn't be fetched or its file is missing.
     *
     * @param error The error that occurred.
     */
    fun onError(error: Throwable)
}
