package com.telrofen.camera

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.analysis.AnalysisEvent
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/*
 * Stand-in for the SDK's CameraX camera host (IncodeCamera), whose device camera cannot run here.
 * Frames come from [frameSource], which the run or test sets (for example an image file decoded
 * to a Bitmap); each frame goes through the frame analyzer wrapper as a camera frame would. There
 * is no camera control: zoom, exposure and focus report unsupported and change nothing.
 */
class IncodeCamera<T : AnalysisEvent>(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    frameAnalyzer: FrameAnalyzerWrapper<T>,
) {
    /** What the camera is set up with. */
    data class Config(
        val cameraSelector: IncodeCameraSelector,
        val previewResolutionSelector: ResolutionSelector,
        val analysisResolutionSelector: ResolutionSelector,
        val analyzerFormat: Int = ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888,
    )

    /** The bound CameraX camera's control and information. */
    data class InstanceHolder(val cameraControl: CameraControl, val cameraInfo: CameraInfo)

    val frameAnalyzerWrapper: FrameAnalyzerWrapper<T> = frameAnalyzer

    lateinit var config: Config
        private set

    private val state = MutableStateFlow<IncodeCameraState>(IncodeCameraState.NotInitialized)
    val cameraState: StateFlow<IncodeCameraState> = state

    private val events = MutableSharedFlow<T>(extraBufferCapacity = 64)
    val analysisEvents: SharedFlow<T> = events

    /** The size of the last frame delivered, or null before the first. */
    var previewResolution: Size? = null
        private set

    val isZoomSupported: Boolean = false
    val isExposureCompensationSupported: Boolean = false
    val exposureCompensationIndex: Int = 0

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var frames: Job? = null

    fun startCamera(config: Config) {
        this.config = config
        state.value = IncodeCameraState.Initializing
        frames?.cancel()
        frames = scope.launch {
            state.value = IncodeCameraState.Initialized
            while (isActive) {
                frameSource?.invoke()?.let { deliverFrame(it) }
                delay(FRAME_INTERVAL_MS)
            }
        }
    }

    /** Passes one frame through the analyzer and publishes what it found. */
    fun deliverFrame(frame: Bitmap) {
        previewResolution = Size(frame.width, frame.height)
        frameAnalyzerWrapper.onFrame(frame).forEach { events.tryEmit(it) }
    }

    fun show() {
        previewView.visibility = View.VISIBLE
    }

    fun hide() {
        previewView.visibility = View.INVISIBLE
    }

    fun unbindAll() {
        frames?.cancel()
        frames = null
        state.value = IncodeCameraState.NotInitialized
    }

    /** Without a camera there is nothing to focus. */
    suspend fun focusBlocking(x: Float, y: Float): Boolean = false

    fun zoomCameraToMax() {
    }

    fun resetCameraZoom() {
    }

    fun setExposure(exposure: Int) {
    }

    fun setMaxExposureCompensation() {
    }

    fun setMinExposureCompensation() {
    }

    companion object {
        private const val FRAME_INTERVAL_MS = 100L

        /** Supplies the camera frames; null delivers none. */
        @JvmStatic
        var frameSource: (() -> Bitmap?)? = null
    }
}
