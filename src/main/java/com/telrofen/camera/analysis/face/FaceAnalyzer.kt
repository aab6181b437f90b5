/*
 * Builds and runs the selfie face analysis, one frame at a time. initOrNull checks that all five
 * recognition kits are present and wraps them in one FaceKitWrapper, which every kit-using stage
 * shares. analyze makes a fresh FaceStageInput for each frame, so stages pass results forward
 * through that object within one frame only. Stages run in list order and each may add an event.
 * An exception from any stage ends the run and is reported as an Error event placed after the
 * events already collected.
 */
package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.stages.Bounds
import com.telrofen.camera.analysis.face.stages.BrightnessInfo
import com.telrofen.camera.analysis.face.stages.ClosedEyes
import com.telrofen.camera.analysis.face.stages.CreateTemplate
import com.telrofen.camera.analysis.face.stages.CropImage
import com.telrofen.camera.analysis.face.stages.DetectFace
import com.telrofen.camera.analysis.face.stages.ExtractAttributes
import com.telrofen.camera.analysis.face.stages.FaceAxisPosition
import com.telrofen.camera.analysis.face.stages.FaceCaptureCandidate
import com.telrofen.camera.analysis.face.stages.FaceDistance
import com.telrofen.camera.analysis.face.stages.FaceExistence
import com.telrofen.camera.analysis.face.stages.FaceQuality
import com.telrofen.camera.analysis.face.stages.FaceStage
import com.telrofen.camera.analysis.face.stages.HeadCover
import com.telrofen.camera.analysis.face.stages.LandmarksExistence
import com.telrofen.camera.analysis.face.stages.Liveness
import com.telrofen.camera.analysis.face.stages.Mask
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid

/**
 * The selfie frame analyzer: runs the face stages over each frame in order, collecting the events
 * they emit, and stops at the first stage that aborts.
 */
internal class FaceAnalyzer private constructor(
    private val config: Config,
    faceKit: FaceKitWrapper,
) : FrameAnalyzer<FaceAnalysisEvent> {

    /** The region of the frame, as fractions of its size, a face must lie in. */
    data class FaceSizeConstraint(val minX: Float, val minY: Float, val maxX: Float, val maxY: Float)

    /**
     * Fixed for the analyzer's life. faceSizeConstraint is a function rather than a value, and it
     * is handed to Bounds in that form.
     */
    data class Config(
        val noDepth: Boolean,
        val initDistance: Float,
        val minFaceSizeDimension: Float,
        val finalFaceRotation: Float,
        val faceSizeConstraint: () -> FaceSizeConstraint,
        // The threshold the selfie face detector uses.
        val faceDetectorThreshold: Float = 0.95f,
        val isClosedEyesCheckEnabled: Boolean = false,
        val isMaskCheckEnabled: Boolean = false,
        val isHeadCoverCheckEnabled: Boolean = false,
    ) {
        /** The largest head rotation or tilt, in degrees, a capture accepts. */
        val faceTiltRotationAngle: Float
            get() = finalFaceRotation
    }

    /**
     * Order matters because later stages read what earlier ones stored in FaceStageInput. For
     * example, the wrapper call behind CreateTemplate requires cropImage, which CropImage runs
     * earlier to provide. A stage that reads requireFace on an empty face list throws, and analyze
     * turns that exception into an Error event.
     */
    private val stages: List<FaceStage> = listOf(
        DetectFace(faceKit),
        FaceExistence(),
        LandmarksExistence(),
        Bounds(config.faceSizeConstraint),
        FaceDistance(),
        FaceAxisPosition(),
        ExtractAttributes(faceKit),
        ClosedEyes(),
        Mask(),
        HeadCover(),
        FaceQuality(faceKit),
        BrightnessInfo(),
        CropImage(),
        Liveness(faceKit),
        CreateTemplate(faceKit),
        FaceCaptureCandidate(),
    )

    override fun analyze(frame: Bitmap): List<FaceAnalysisEvent> {
        val input = FaceStageInput(frame, config)
        val events = mutableListOf<FaceAnalysisEvent>()
        try {
            for (stage in stages) {
                // Stages get a null logger here. A Proceed may carry no event, and only non-null
                // events are kept.
                when (val result = stage.perform(input, null)) {
                    is Stage.Result.Proceed -> result.event?.let { events.add(it) }
                    is Stage.Result.Abort -> {
                        // An Abort's event is added and the list is returned at once, so no later
                        // stage runs. For example, if Bounds aborts, the 12 stages after it are
                        // skipped.
                        events.add(result.event)
                        return events
                    }
                }
            }
        } catch (e: Exception) {
            // Only Exception is caught, so Errors reach the caller. Events from stages that ran
            // before the failure stay in the list, ahead of the Error event.
            events.add(FaceAnalysisEvent.Error(e))
        }
        return events
    }

    companion object {
        /** Null when a kit is missing, so the capture falls back to manual. */
        fun initOrNull(
            faceDetectorKit: SelfieFaceDetectorKit?,
            faceQualityKit: SelfieFaceQualityKitAndroid?,
            recogKit: RecogKitAndroid?,
            faceAttributesKit: FaceAttributesDetectorKitAndroid?,
            faceAntiSpoofingKit: FacePadKitAndroid?,
            config: Config,
            previewSize: Float,
        ): FaceAnalyzer? {
            // If any one kit is missing, this returns null; no analyzer is built with only some of
            // the kits.
            if (faceDetectorKit == null || faceQualityKit == null || recogKit == null ||
                faceAttributesKit == null || faceAntiSpoofingKit == null
            ) return null
            return FaceAnalyzer(
                config,
                FaceKitWrapper(faceDetectorKit, faceQualityKit, recogKit, faceAttributesKit, faceAntiSpoofingKit)
            )
        }
    }
}
