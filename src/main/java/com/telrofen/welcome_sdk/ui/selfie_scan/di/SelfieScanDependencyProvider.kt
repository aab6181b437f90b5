/*
 * Builds the selfie-scan object graph for one screen: a repository and preview sizing resolved
 * lazily from Koin, then, inside init, a face analyzer config, a camera wired to that analyzer,
 * and the view model. Callers must call init before reading the lateinit properties, and init must
 * set config before the camera is created, because createFaceAnalyzer reads config.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.di

import android.content.res.Resources
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.id_capture.IncodeCameraProvider
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.ConfigCodes
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieGuidelineSpecs
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieScanRepository
import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.SelfieScanViewModel
import org.koin.core.Koin

internal class SelfieScanDependencyProvider(private val koin: Koin, val selfieScan: SelfieScan) {
    /**
     * Created on first access and then reused, so every later call to getInternalConfig in init
     * reads from the same repository instance.
     */
    val selfieScanRepository: SelfieScanRepository by lazy {
        SelfieScanRepository(
            selfieScan,
            koin.get(),
            koin.get(),
            koin.get()
        )
    }

    /**
     * Computed once from the app Resources and shared by the face-size minimum, the analyzer's
     * preview size and the view model.
     */
    val cameraPreviewParams: CameraPreviewParams by lazy {
        SelfieGuidelineSpecs.generateCameraPreviewParams(koin.get<Resources>())
    }

    /**
     * Assigned only by init; reading any of these before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraPreview: PreviewView
    lateinit var config: FaceAnalyzer.Config
    lateinit var incodeCamera: IncodeCamera<FaceAnalysisEvent>
    lateinit var selfieScanViewModel: SelfieScanViewModel

    fun init(
        lifecycleOwner: LifecycleOwner,
        cameraPreview: PreviewView,
        faceSizeConstraint: FaceAnalyzer.FaceSizeConstraint,
        activityActionsHandler: ActivityActionsHandler? = null
    ): SelfieScanDependencyProvider {
        this.cameraPreview = cameraPreview

        // Depends on both the view's context and the shared preview params, so the minimum face
        // size tracks the preview's geometry.
        val minFaceSizeDimension = SelfieGuidelineSpecs.getMinFaceSizeDimension(cameraPreview.context, cameraPreviewParams)

        val initDistance: Float = selfieScanRepository.getInternalConfig().initDistance()
        // The rotation value is read from the internal config through the SDK's call dispatcher
        val dispatchArgs = arrayOf<Any?>(selfieScanRepository.getInternalConfig())
        val code1 = ConfigCodes.code()
        val code2 = ConfigCodes.code()
        val code3 = ConfigCodes.code()
        // The cast throws at runtime if the dispatcher returns anything other than a non-null
        // Float.
        val finalFaceRotation = (IncodeWelcome.Dispatcher.dispatch(
            448229818,
            code1,
            code2,
            ConfigCodes.code(),
            -448229807,
            code3,
            dispatchArgs
        ) as Float)

        // The faceSizeConstraint lambda returns the same value captured at init on every call, so
        // it does not change without calling init again.
        config = FaceAnalyzer.Config(
            noDepth = false,
            initDistance = initDistance,
            minFaceSizeDimension = minFaceSizeDimension,
            finalFaceRotation = finalFaceRotation,
            faceSizeConstraint = { faceSizeConstraint }
        )

        // Needs config already assigned, because createFaceAnalyzer reads it here.
        incodeCamera = IncodeCameraProvider.generateIncodeCameraForSelfieCaptureV2(
            koin.get(),
            lifecycleOwner,
            cameraPreview,
            createFaceAnalyzer(),
            isTakingVideo = true
        )

        // Receives the same camera and preview params built above, so the view model and analyzer
        // agree on preview size.
        selfieScanViewModel = SelfieScanViewModel(
            selfieScanRepository,
            incodeCamera,
            cameraPreviewParams,
            activityActionsHandler = activityActionsHandler
        )

        // Returns this so construction and init can be chained.
        return this
    }

    /**
     * Returns null when FaceAnalyzer.initOrNull cannot build an analyzer, and that null is passed
     * on to the camera factory.
     */
    private fun createFaceAnalyzer(): FaceAnalyzer? {
        val recogManager: RecogManager = koin.get()
        return FaceAnalyzer.initOrNull(
            faceDetectorKit = recogManager.selfieFaceDetectorKit,
            faceQualityKit = recogManager.selfieFaceQualityKitAndroid,
            recogKit = recogManager.recogKitAndroid,
            faceAttributesKit = recogManager.faceAttributesDetectorKit,
            faceAntiSpoofingKit = recogManager.facePadKitAndroid,
            config = config,
            previewSize = cameraPreviewParams.size
        )
    }
}
