/*
 * Stores a captured ID bitmap through the view model's repository. It hides the preview, runs
 * injection detection, fills the camera metadata, and then uploads with the chosen scan mode.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode
import com.telrofen.welcome_sdk.results.IdScanResult

import kotlinx.coroutines.CoroutineScope

/**
 * Helper for storing a captured ID.
 */
internal class CapturedIdStorer(
    private val viewModel: IdCaptureViewModel,
    private val bitmap: Bitmap
) {

    suspend fun runStoreCapture(scope: CoroutineScope): IdScanResult {
        viewModel.hideCameraPreview()
        // The score is computed before the upload because storeAndUpload takes it as an argument.
        val injectionScore = viewModel.performInjectionDetection()

        viewModel.idCaptureRepository.metadataBuilder.apply {
            // Dimensions are set only when a preview resolution exists; otherwise the builder
            // keeps its current value.
            viewModel.incodeCamera.previewResolution
                ?.let { dimensions = AssetInfoRequest.Dimensions(it.width, it.height) }
            // Any selector facing other than FRONT is recorded as BACK.
            cameraFacing = if (viewModel.incodeCamera.config.cameraSelector.facing == IncodeCameraSelector.Facing.FRONT
            ) CameraFacing.FRONT else CameraFacing.BACK
        }

        return viewModel.idCaptureRepository.storeAndUpload(
            idType = viewModel.selectedIdType,
            documentType = viewModel.documentType,
            scanMode = if (viewModel.captureResultHolder.isManualCapture) {
                // The scan mode follows the manual-capture flag.
                ScanMode.MANUAL
            } else {
                ScanMode.AUTO
            },
            bitmap = bitmap,
            injectionScore = injectionScore
        )
    }

}
