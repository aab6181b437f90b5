package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.Manifest
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.DigitalIdRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import kotlinx.coroutines.launch

/**
 * The steps of the ID module before the camera capture: the document choice (when the scan has
 * no ID type and shows the chooser), the tutorial (when it shows tutorials), the camera
 * permission, and the digital ID path (a PDF uploaded instead of a capture).
 */
class InitIdCaptureViewModel(
    private val permissionChecker: PermissionChecker,
    private val analytics: IdCaptureAnalytics,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    internal val digitalIdRepository: DigitalIdRepository,
    private val incodeWelcome: IncodeWelcome,
    private val screenStateHolder: ScreenStateHolder,
    val idScan: IdScan,
    private val activityActionsHandler: ActivityActionsHandler,
) : BaseViewModel<InitIdCaptureViewModel.Step>(firstStep(idScan), idScan, activityActionsHandler) {

    /** Where the module is before (or instead of) the capture screen. */
    sealed interface Step {
        data object DocumentSelection : Step
        data class Tutorial(val idType: IdScan.IdType) : Step
        data object CameraPermission : Step
        data class Capture(val idType: IdScan.IdType) : Step
        data class DigitalIdUpload(val uri: Uri?) : Step
        data class DigitalIdReview(val uri: Uri) : Step
        data object DigitalIdSuccess : Step
        data class DigitalIdError(val error: Throwable) : Step
    }

    private var selectedIdType: IdScan.IdType = idScan.idType ?: IdScan.IdType.ID

    fun onEvent(event: InitIdCaptureUiEvent) {
        viewModelScope.launch(InitIdCaptureExceptionHandler(this)) {
            InitIdCaptureEventHandler(event, this@InitIdCaptureViewModel).runEvent()
        }
    }

    fun handleDocumentSelected(idType: IdScan.IdType) {
        selectedIdType = idType
        incodeWelcomeRepository.persistIdType(idType, idScan.idCategory)
        if (idScan.isShowIdTutorials) updateUiState { Step.Tutorial(idType) } else handleTutorialContinueClicked()
    }

    /** After the tutorial: the PDF picker for a digital ID, else the camera once it may be used. */
    fun handleTutorialContinueClicked() {
        when {
            selectedIdType == IdScan.IdType.DIGITAL_ID -> updateUiState { Step.DigitalIdUpload(null) }
            permissionChecker.isGranted(PermissionChecker.PermissionType.Camera) -> handlePermissionGranted()
            else -> updateUiState { Step.CameraPermission }
        }
    }

    fun handlePermissionGranted() {
        updateUiState { Step.Capture(selectedIdType) }
    }

    /** The camera permission was refused: the module ends with that error. */
    fun handlePermissionDenied() {
        showError(IncodeException.PermissionNotGranted("Camera permission is required for ID scan feature.", Manifest.permission.CAMERA))
    }

    suspend fun startPdfUpload(uri: Uri) {
        updateUiState { Step.DigitalIdUpload(uri) }
        DigitalIdUploadAction(this, uri).runUpload()
        updateUiState { Step.DigitalIdReview(uri) }
    }

    fun onReviewDigitalIdContinueClicked() {
        updateUiState { Step.DigitalIdSuccess }
    }

    fun onDigitalIdSuccessContinue() {
        ResultBus.publish(IdScanCompleted(ResultCode.SUCCESS))
        optionallyCloseScreen()
    }

    /** From the upload error: scan the ID with the camera instead. */
    fun handleDigitalIdUploadError() {
        handleDocumentSelected(IdScan.IdType.ID)
    }

    /** A failed digital ID upload is shown on its error step; any other failure ends the module. */
    fun showError(throwable: Throwable) {
        if (state.value is Step.DigitalIdUpload) {
            updateUiState { Step.DigitalIdError(throwable) }
        } else {
            ResultBus.publish(IdScanCompleted(ResultCode.ERROR, throwable))
            optionallyCloseScreen()
        }
    }

    private companion object {
        fun firstStep(idScan: IdScan): Step {
            val idType = idScan.idType
            return when {
                idType == null && idScan.isShowIdTypeChooser -> Step.DocumentSelection
                idScan.isShowIdTutorials -> Step.Tutorial(idType ?: IdScan.IdType.ID)
                idType == IdScan.IdType.DIGITAL_ID -> Step.DigitalIdUpload(null)
                else -> Step.CameraPermission
            }
        }
    }
}
