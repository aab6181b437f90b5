package com.telrofen.welcome_sdk.ui.id_capture

import android.net.Uri
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.SessionManager
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode
import com.telrofen.welcome_sdk.data.remote.beans.ScanRequest
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import java.io.File

/**
 * The data side of the digital ID path of the ID module: the ID as a PDF the user picks, uploaded
 * instead of a camera capture, for the scan [digitalIdScanArgs].
 */
class DigitalIdRepository(
    val digitalIdScanArgs: IdScan,
    private val incodeWelcome: IncodeWelcome,
    private val sessionManager: SessionManager,
    private val delayedOnboardingRepository: DelayedOnboardingRepository,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val deviceChecker: DeviceEnvironmentChecker,
    private val externalScope: CoroutineScope,
) {

    /**
     * Copies the picked file ([uri]) into the app's files and uploads it as the document; the
     * result is published as the ID's (single) side.
     */
    suspend fun storeAndUpload(
        idType: IdScan.IdType,
        documentType: DocumentType,
        scanMode: ScanMode,
        uri: Uri,
    ): IdScanResult {
        val file = File(incodeWelcome.application.filesDir, "digital_id.pdf")
        val input = incodeWelcome.application.contentResolver.openInputStream(uri)
            ?: throw IncodeException.UnknownException(IllegalArgumentException("Cannot read $uri"))
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        val request = ScanRequest(file, digitalIdScanArgs.idCategory, scanMode, 0, idType.name)
        val response = incodeWelcomeRepository.sendDigitalIdPdf(request).asFlow().first()
        val result = IdScanResult(
            file.absolutePath, null, if (response.classification) 0 else 1, idType, response.typeOfId,
            digitalIdScanArgs.idCategory, response.failReason, null, null, null, digitalIdScanArgs.scanStep.name,
            true, incodeWelcome.deviceStats
        )
        incodeWelcomeRepository.persistIdFrontResult(result)
        ResultBus.publish(FrontIdScanResult(result))
        return result
    }
}
