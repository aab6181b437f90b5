package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest
import com.telrofen.welcome_sdk.data.remote.beans.DocumentSide
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.ActualIdScanResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SCAN_STATUS_OK
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.common.RetryCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import java.io.File

/**
 * The ID capture module's data side: uploads each captured side through the SDK repository,
 * counts the upload attempts, keeps the module's result and publishes it on the result bus.
 */
class IdCaptureRepository(
    val idScan: IdScan,
    private val incodeWelcome: IncodeWelcome,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val externalScope: CoroutineScope,
) {

    /** What is sent beside the image: the camera's preview size, facing and environment checks. */
    val metadataBuilder = AssetInfoRequest.MetadataBuilder()

    /** US smart capture (back side first) and a forced front capture: no setting of this build turns them on. */
    val isUsSmartCaptureEnabled: Boolean = false
    val isForceFrontIdCapture: Boolean = false

    /** How long the camera settles after the zoom and exposure changes of the environment test. */
    val zoomOperationDelayMs: Long = 500L
    val exposureOperationDelayMs: Long = 500L

    private var moduleResult: IdScanCompleted? = null

    private val retryCounter = RetryCounter({
        incodeWelcomeRepository.setManualIdCheckNeeded(true).asFlow().first()
    }, getMaxCaptureAttempts())

    private fun getMaxCaptureAttempts(): Int = when {
        idScan.captureAttempts != -1 -> idScan.captureAttempts
        incodeWelcome.internalConfig.getCaptureAttempts() != -1 -> incodeWelcome.internalConfig.getCaptureAttempts()
        else -> IdScan.DEFAULT_CAPTURE_ATTEMPTS
    }

    fun showCloseButton(): Boolean = true

    fun isAgeAssuranceUXEnabled(): Boolean = incodeWelcome.internalConfig.toConfig()

    /** Recording is optional for the ID scan: a denied microphone only drops the audio. */
    fun isRecordingMandatory(): Boolean = false

    /** The camera-injection test (zoom and exposure): no setting of this build turns it on. */
    fun isIdealEnvironmentTestEnabled(): Boolean = false

    val uploadAttemptsRemaining: Int get() = retryCounter.attemptsRemaining()

    /**
     * Uploads one captured side ([documentType]) and publishes it; a failed upload counts an
     * attempt and ends the module once no attempts are left.
     */
    suspend fun storeAndUpload(
        idType: IdScan.IdType,
        documentType: DocumentType,
        scanMode: ScanMode,
        bitmap: Bitmap,
        injectionScore: Int,
    ): IdScanResult {
        val isBack = documentType == DocumentType.BACK_ID
        val file = BitmapUtils.saveBitmapToFile(
            bitmap, incodeWelcome.application.filesDir, if (isBack) "id_back.jpg" else "id_front.jpg"
        ) ?: throw IncodeException.UnknownException(java.io.IOException("The ID image could not be saved"))
        Timber.d("ID side %s: metadata %s, environment test %d", documentType, metadataBuilder.build().getPayload(), injectionScore)
        val retries = getMaxCaptureAttempts() - retryCounter.attemptsRemaining()
        val request = ScanRequest(file, idScan.idCategory, scanMode, retries, idType.name)
        try {
            val response = (if (isBack) incodeWelcomeRepository.sendBackIdScan(request)
            else incodeWelcomeRepository.sendFrontIdScan(request)).asFlow().first()
            response.error?.let { throw it }
            // A side the server could not classify is no document: the user may try again.
            if (!response.classification) throw IdCaptureValidationException.NoDocumentDetected()
            val result = IdScanResult(
                file.absolutePath, null, SCAN_STATUS_OK, idType, response.typeOfId,
                idScan.idCategory, response.failReason, null, null, null, idScan.scanStep.name,
                idType.isSingleSided, incodeWelcome.deviceStats
            )
            result.idImageBase64 = BitmapUtils.getBase64FromBitmap(bitmap)
            if (isBack) incodeWelcomeRepository.persistIdBackResult(result)
            else incodeWelcomeRepository.persistIdFrontResult(result)
            ResultBus.publish(if (isBack) ActualIdScanResult(result) else FrontIdScanResult(result))
            return result
        } catch (throwable: Throwable) {
            if (!throwable.isNoConnectivityException) retryCounter.increaseAttemptCount()
            if (retryCounter.checkMaxRetryReachedAndTriggerActionIfNeeded()) {
                throw IncodeException.CaptureRetryAttemptsExceeded(throwable)
            }
            throw throwable as? IncodeException ?: IncodeException.UnknownException(throwable)
        }
    }

    /** Sends the zoomed frame of the environment test (of the [side] captured, no barcode read) to the server. */
    fun sendZoomedFrameIfNeeded(side: DocumentSide, bitmap: Bitmap) {
        externalScope.launch {
            runCatching {
                incodeWelcomeRepository.sendZoomedFrame("", BitmapUtils.getBase64FromBitmap(bitmap)).asFlow().first()
            }
        }
    }

    /** The module ends with [error]. */
    fun setModuleCompleteResult(error: IncodeException) {
        moduleResult = IdScanCompleted(ResultCode.ERROR, error)
    }

    /** The module ends successfully. */
    fun setModuleCompleteResult() {
        moduleResult = IdScanCompleted(ResultCode.SUCCESS)
    }

    fun completeModule() {
        moduleResult?.let { ResultBus.publish(it) }
    }

    fun shouldPublishDummyResultInTestMode(): Boolean = incodeWelcome.isTestMode

    fun publishDummyResult() {
        ResultBus.publish(IdScanCompleted(ResultCode.EMULATOR_DETECTED))
    }
}
