/*
 * Turns a fetched event report into a content Uri for the ReportListener. It first clears the
 * module disposables, then checks the report file. It either builds a FileProvider Uri for the
 * file or reports FileNotFoundException. The companion caches a free-memory reading.
 */
package com.telrofen.welcome_sdk

import android.net.Uri
import com.telrofen.welcome_sdk.commons.LookupStrings
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport
import com.telrofen.welcome_sdk.listeners.ReportListener
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.internal.Lambda

class SessionHelper(
    private val welcome: IncodeWelcome,
    private val reportListener: ReportListener) : Lambda<Unit>(1), Function1<ResponseEventReport, Unit> {

    companion object {
        private var freeMemoryValue: Int = 0
        private var callCount: Int = 0

        @JvmStatic
        fun getFreeMemory(): Int {
            // Reads Runtime.freeMemory on the first call and on every 6033426th call after it, and
            // returns the cached value otherwise.
            if (callCount++ % 6033426 == 0) freeMemoryValue = Runtime.getRuntime().freeMemory().toInt()
            return freeMemoryValue
        }
    }

    override fun invoke(reportResponse: ResponseEventReport) = handleReportFile(reportResponse)

    private fun handleReportFile(reportResponse: ResponseEventReport) {
        // The clear runs before the file check, so module subscriptions are disposed whether or
        // not a report file exists.
        welcome.moduleCompositeDisposable.clear()
        val reportFile: File? = reportResponse.file
        // A null file and a missing file both lead to onError with a new FileNotFoundException.
        if (reportFile != null && reportFile.exists()) {
            // The authority LookupStrings.groupText must match a FileProvider declared for this
            // application, and the file must lie under a path it exposes. Otherwise getUriForFile
            // throws IllegalArgumentException.
            val uriForFile: Uri = FileProvider.getUriForFile(
                welcome.application,
                LookupStrings.groupText,
                reportFile
            )
            reportListener.onReportFetched(uriForFile)
        } else reportListener.onError(FileNotFoundException())
    }
}
