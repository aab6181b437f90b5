/*
 * Routes ID capture results by type. A completed scan ends the module with a cancel, error or
 * advance outcome. Front-side and back-side results stop or start recording and streaming, attach
 * device stats, and notify the onboarding listener. A BaseResult that is neither IdScanCompleted
 * nor ActualIdScanResult matches no branch and is ignored. The module's composite disposable is
 * cleared only after a completed result.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.statsig.StatsigEvent
import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import com.telrofen.welcome_sdk.data.StreamSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.results.ActualIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import timber.log.Timber

/**
 * Обработчик результатов захвата ID (front / back / completed).
 */
internal class ScanResultHandler(
    private val listener: IncodeWelcome.OnboardingListener,
    private val welcome: IncodeWelcome,
    private val scan: IdScan,
) : (BaseResult) -> Unit {

    override fun invoke(result: BaseResult) = handleScanResult(result)

    fun handleScanResult(result: BaseResult) {
        when (result) {
            is IdScanCompleted -> {
                // This finish event is logged for every completed result, before its result code
                // is checked.
                StatsigManager.logEvent(StatsigEvent.ID_CAPTURE_MODULE_FINISHED)
                when (result.resultCode) {
                    ResultCode.USER_CANCELLED -> listener.onUserCancelled()
                    ResultCode.ERROR -> {
                        StatsigManager.logEvent(StatsigEvent.ID_CAPTURE_VALIDATION_SCORE_FAILED)
                        // When the result carries no error, a generic error is reported instead.
                        listener.onError(result.error ?: IncodeGenericError())
                    }
                    else -> {
                        // Every result code other than cancel or error, including success, counts
                        // as a passed validation and advances the workflow.
                        StatsigManager.logEvent(StatsigEvent.ID_CAPTURE_VALIDATION_SCORE_OK)
                        welcome.advanceToNextModule()
                    }
                }
                // The disposable is cleared after the outcome callback, whether the scan was
                // cancelled, failed or succeeded.
                welcome.moduleCompositeDisposable.clear()
            }
            is ActualIdScanResult -> {
                val scanResult = result.result
                // Any ActualIdScanResult that is not a FrontIdScanResult is handled as the back
                // side.
                when (result) {
                    is FrontIdScanResult -> {
                        Timber.d("Front ID captured successfully.")
                        StatsigManager.logEvent(StatsigEvent.FRONT_ID_UPLOAD_SUCCESS)
                        // Front-side recording is stopped, and back-side recording restarted, only
                        // when the scan supports recording.
                        if (scan.isRecordingSupported()) {
                            welcome.stopRecordingAndStreamingIfNeeded(scan, StreamSource.FRONT_ID_SCAN)
                            // Запись обратной стороны — только если она ещё будет сниматься.
                            if (!scanResult.actualIdType.isSingleSided && scan.scanStep == IdScan.ScanStep.BOTH && !scanResult.skipBackIdCapture) {
                                welcome.startRecordingAndStreamingIfNeeded(scan, RecordModule.BACK_ID_SCAN, StreamSource.BACK_ID_SCAN)
                            }
                        }
                        // Device stats are set on the result before the listener receives it.
                        scanResult.deviceStats = welcome.deviceStats
                        listener.onIdFrontCompleted(scanResult)
                    }
                    else -> {
                        Timber.d("Back ID captured successfully.")
                        StatsigManager.logEvent(StatsigEvent.BACK_ID_UPLOAD_SUCCESS)
                        // Back-side streaming is stopped before the listener is notified.
                        welcome.stopRecordingAndStreamingIfNeeded(scan, StreamSource.BACK_ID_SCAN)
                        scanResult.deviceStats = welcome.deviceStats
                        listener.onIdBackCompleted(scanResult)
                    }
                }
            }
        }
    }
}
