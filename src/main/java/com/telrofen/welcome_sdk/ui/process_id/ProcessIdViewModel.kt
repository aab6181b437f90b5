/*
 * Processes a captured ID once its front and back scans are done, and reports the result. It waits
 * for both scan modules, asks the repository to process the ID, and keeps the returned result and
 * server summary. checkResultsAndContinue then uses the scan statuses and that summary to either
 * publish the result and complete, or hand off to the executive-referral screen. In test mode it
 * skips all of this and publishes a dummy success after two seconds.
 */
package com.telrofen.welcome_sdk.ui.process_id

import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.AppUtils
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.isScanStatusOk
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ProcessIdViewModel(
    private val incodeRepository: IncodeWelcomeRepository,
    private val incodeWelcome: IncodeWelcome,
    private val idCategory: IdCategory?,
    private var enableIdSummaryScreen: Boolean = true,
    private val onNoNetwork: () -> Unit,
    private val onShowReferredToExecutiveActivity: () -> Unit,
    private val onComplete: () -> Unit
) : BaseViewModel<Unit>(Unit) {

    /**
     * Filled from the repository response. While it is null, publishResult posts an ERROR result
     * instead.
     */
    private var processResult: IdProcessResult? = null

    private var responseIdSummary: IdSummary? = null

    fun processId() {
        if (incodeWelcome.isTestMode) // Publishes a dummy result
            publishSuccessAfterDelay()
        else {
            // Uses the IO dispatcher because blockingGet and blockingFirst below block the calling
            // thread.
            viewModelScope.launch(Dispatchers.IO) {
                val requiredStrings = listOf(RecordModule.FRONT_ID_SCAN, RecordModule.BACK_ID_SCAN)
                // Blocks until both scan modules have finished, so the repository already holds
                // their results.
                AppUtils.waitForModules(requiredStrings).blockingGet()

                try {
                    val isCallTwice = (idCategory == IdCategory.SECOND)
                    val response = incodeRepository.processId(isCallTwice).blockingFirst()
                    processResult = response.first
                    responseIdSummary = response.second
                    checkResultsAndContinue()
                } catch (ex: Exception) {
                    // A connectivity failure only calls onNoNetwork. No result is posted and
                    // onComplete is not called.
                    if (ex.isNoConnectivityException())
                        onNoNetwork.invoke()
                    else {
                        Timber.e(ex, "Couldn't process ID")
                        val result = IdProcessResult(ResultCode.ERROR)
                        result.error = ex
                        postResultToBus(result)
                        onComplete.invoke()
                    }
                }
            }
        }
    }

    private fun publishSuccessAfterDelay() {
        viewModelScope.launch {
            delay(2000)
            postResultToBus(IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createDummyInstance()))
            onComplete.invoke()
        }
    }

    private fun checkResultsAndContinue() {
        val idFrontResult = incodeRepository.idFrontResult
        val idBackResult = incodeRepository.idBackResult
        val idSummary = responseIdSummary

        var isIdResultGood = true
        // With no front result at all, isIdResultGood stays true and the flow completes.
        if (idFrontResult != null) {
            // A passport is judged on the front scan status alone.
            if (idFrontResult.chosenIdType == IdScan.IdType.PASSPORT) {

                isIdResultGood = isScanStatusOk(idFrontResult)
            } else {
                if (idSummary != null && idSummary.isIdIsGood) {
                    // With a good server summary only the front scan status counts
                    completeOrReferToExecutive(isScanStatusOk(idFrontResult))
                    return
                }

                val idFrontSkipBack = incodeRepository.idFrontResult?.skipBackIdCapture ?: false
                // The back counts as good if it scanned OK, or if the front result says to skip
                // back capture.
                val isBackScanGood = (idBackResult != null && isScanStatusOk(idBackResult)) || idFrontSkipBack

                if (!isScanStatusOk(idFrontResult) || !isBackScanGood) {
                    val idBackSkipFront = idBackResult?.isOnlyBack == true
                    // A failing scan is tolerated when either side is one-sided. For example, a
                    // bad back scan with isOnlyFront true still counts as good.
                    if (!idBackSkipFront && !idFrontResult.isOnlyFront) {
                        isIdResultGood = false
                    }
                }
            }
        }
        completeOrReferToExecutive(isIdResultGood)
    }

    private fun completeOrReferToExecutive(isIdResultGood: Boolean){
        // With the summary screen disabled, even a bad ID completes and publishes its result.
        if (isIdResultGood || !enableIdSummaryScreen) { // If ID is good or we are hide ID summary we are complete
            publishResult()
            onComplete.invoke()
        } else
            onShowReferredToExecutiveActivity.invoke()

    }

    /**
     * Posts the stored processResult, or an ERROR result if processing never set one.
     */
    fun publishResult() {
        postResultToBus(processResult ?: IdProcessResult(ResultCode.ERROR))
    }

    private fun postResultToBus(result: IdProcessResult) {
        publishResult(IncodeWelcome.getInstance().idProcessBus, result)
    }
}
