/*
 * Hosts a camera preview in an activity: it watches the camera's state flow to enable the flash
 * button, finish setup or close with an error, and records video when the prepared preview is
 * tapped. Two coroutines read cameraState. One keeps reacting for the activity's lifetime. The
 * other takes only the first state past NotInitialized and runs
 * proceedAfterCameraAndUseCasesBeingReady, showsViewsAfterCameraIsReady and onCameraSourceCreated
 * in that order. A finished recording comes back through onRecordFinished, which either publishes
 * the file on the IO dispatcher or falls into the shared failure path.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.StubAnalysisEvent
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import kotlinx.android.synthetic.main.ot_activity_camerax_camera.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Base activity allowing to display CameraX preview or record video using it.
 * Returned module type should be the one that was finished, for example, id or eye capture of face.
 */
open class CameraXActivity : OTBaseActivity<OTModuleType>(), MediaRecorderHelper.OnRecordFinished {

    /**
     * Read by closeAndReportError, so it must be assigned before the camera can report an error.
     */
    lateinit var closeButton: ImageView
    private lateinit var flashButton: ImageButton

    /**
     * Created lazily, on the first tap that passes the isCameraPrepared check.
     */
    private val mediaRecorderHelper by lazy { MediaRecorderHelper(this) }
    /**
     * Set true in onCameraStartPrepared and false in onVideoRecordingFailed; the preview tap
     * records only while it is true.
     */
    protected var isCameraPrepared = false

    /**
     * @return camera X implementation of [IncodeCamera] or use default one
     */
    protected fun <T> createIncodeCamera(): IncodeCamera<T> =
        IncodeCameraFactory.createIncodeCamera(view_camera_preview, this)

    /**
     * @param camera CameraX implementation of [IncodeCamera].
     * Override this method to modify initialization steps.
     */
    protected open fun initialiseCameraComponents(camera: IncodeCamera<StubAnalysisEvent>) {

        // A tap records only when the camera is prepared and the chronometer's start() returns
        // true; the result comes back to onRecordFinished because this activity is passed as the
        // listener.
        view_camera_preview_container_ct.setOnClickListener {
            if (isCameraPrepared) {
                ot_toolbar_chronometer?.run {
                    if (start()) {
                        mediaRecorderHelper?.recordFile(view_camera_preview_container_ct, this@CameraXActivity)
                    }
                }
            }
        }

        // Must be assigned here, before the collectors and click listener below read it.
        flashButton = indoor_toolbar_flash_button

        // Keeps collecting while the activity lives: Initializing disables flash, Initialized
        // enables it, and Error marks IS_FIRST_TIME and closes.
        lifecycleScope.launch {
            camera.cameraState
                .filter { it !is IncodeCameraState.NotInitialized }
                .collect { state ->
                    when (state) {
                        is IncodeCameraState.Initialized -> flashButton.isEnabled = true
                        is IncodeCameraState.Initializing -> flashButton.isEnabled = false
                        is IncodeCameraState.Error -> {
                            CustomCameraActivity.IS_FIRST_TIME = true
                            closeAndReportError(state.exception)
                        }
                        else -> return@collect
                    }
                }

        }

        // Waits for the first state past NotInitialized and either finishes the setup or reports the error
        lifecycleScope.launch {
            val state = camera.cameraState
                .filter { it !is IncodeCameraState.NotInitialized }
                .first()

            // Because first() takes a single state, a first state such as Initializing ends this
            // coroutine with no setup and no error report.
            if (state is IncodeCameraState.Initialized) {
                // When this returns false, none of the ready callbacks run.
                if (awaitPreviewUseCaseBinding()) {
                    withContext(Dispatchers.Main) {
                        proceedAfterCameraAndUseCasesBeingReady(camera)
                        showsViewsAfterCameraIsReady(camera.previewView)
                        onCameraSourceCreated()
                    }
                }
            } else if (state is IncodeCameraState.Error) {
                closeAndReportError(state.exception)
            }
        }

        // Each tap advances one step through OFF, TORCH, ON, AUTO and back to OFF. The icon
        // changes in the events collector, not here.
        flashButton.setOnClickListener {
            camera.controls {
                flashMode = when (flashMode) {
                    FlashMode.AUTO -> FlashMode.OFF
                    FlashMode.ON -> FlashMode.AUTO
                    FlashMode.TORCH -> FlashMode.ON
                    FlashMode.OFF -> FlashMode.TORCH
                }
            }
        }

        // launchWhenStarted suspends collection while the activity is below STARTED, so icon
        // updates wait until it is visible again.
        lifecycleScope.launchWhenStarted {
            camera.events
                .filter { it !is IncodeCameraState.NotInitialized }
                .collect { cameraEvent ->
                    when (cameraEvent) {
                        is IncodeCameraAction.FlashMode -> {
                            when (cameraEvent.flashMode) {
                                FlashMode.AUTO -> flashButton.setImageResource(R.drawable.flash_auto_icon)
                                FlashMode.ON -> flashButton.setImageResource(R.drawable.flash_on_icon)
                                FlashMode.TORCH -> flashButton.setImageResource(R.drawable.flash_torch_icon)
                                FlashMode.OFF -> flashButton.setImageResource(R.drawable.flash_off_icon)
                            }
                        }
                        is IncodeCameraAction.FacingDirection -> Unit
                    }
                }
        }

        // So Toolbar will not block the TextView, which is part of the toolbar
        // e.g. stopwatch
        ot_toolbar.bringToFront()
    }

    private fun proceedAfterCameraAndUseCasesBeingReady(camera: IncodeCamera<StubAnalysisEvent>) {
        // Preview elements are shown only when the configuration step is required. In that case
        // they are shown directly unless a subclass turns on the animation. onCameraStartPrepared
        // runs in both cases.
        if (servicesConfigurationStepRequired) {
            if (isShowViewsAnimationRequired) {
                showCameraPreviewElements()
            } else {
                showCameraPreviewDirectly(true)
            }
        }
        onCameraStartPrepared()
    }

    /**
     * Subclasses return true to get showCameraPreviewElements instead of the direct display.
     */
    override fun isShowViewsAnimationRequired(): Boolean = false

    protected open fun showsViewsAfterCameraIsReady(previewView: PreviewView) {}

    protected open fun onCameraSourceCreated() {

    }

    /**
     * An override that skips super leaves isCameraPrepared false, so taps would never start
     * recording.
     */
    protected open fun onCameraStartPrepared() {
        isCameraPrepared = true
        ot_toolbar_chronometer.run {
            setSecondsTextSize(4)
            setTextColor(uiConfig.getColor(R.string.sdk_toolbar_text_color))
        }
    }

    @MainThread
    override fun onRecordFinished(file: File?) {
        // A null file means the recording produced nothing; the command fails with
        // ERROR_CAMERA_INITIALIZATION_FAILED.
        if (file == null) {
            failCommand(ResultCodeExtended.ERROR_CAMERA_INITIALIZATION_FAILED)
        } else {
            // Runs on IO because storing the file does disk and content-provider work.
            lifecycleScope.launch(Dispatchers.IO) {
                postProcessRecording(file)
            }
        }
    }

    /**
     * Inserts the public copy with IS_PENDING set to 1, so other apps do not see it while it is
     * incomplete. Once a uri comes back, IS_PENDING is set to 0 and the session finishes with the
     * private file. A null uri switches to Main for the failure path.
     */
    private suspend fun postProcessRecording(processingFile: File) {
        val publicFile = fileManager.createPublicFile(processingFile, conformerSession.externalId)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }
        val uri = fileManager.storeFile(publicFile, values)
        if (uri != null) {
            // Cleared so the update sends only IS_PENDING = 0.
            values.clear()
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            fileManager.updateFileState(uri, values)
            finishSessionProcessing(processingFile)
        } else {
            withContext(Dispatchers.Main) {
                onVideoStoringFailed()
            }
        }
    }

    /**
     * Deletes the module video, then continues through the shared recording-failure path.
     */
    open fun onVideoStoringFailed() {
        videoProcessor.tryToDelete(videoProcessor.moduleVideo!!)
        onVideoRecordingFailed()
    }

    /**
     * Finishes, stops a running chronometer, hides the preview and resets the prepared flag before
     * logging and failing the command.
     */
    open fun onVideoRecordingFailed() {
        onFinish()
        if (ot_toolbar_chronometer?.isStarted == true) {
            ot_toolbar_chronometer.stop()
        }
        hideCameraPreviewElements(true)
        isCameraPrepared = false
        CustomCameraActivity.IS_FIRST_TIME = true

        val errorPrefixMessage = "message"
        val errorPrefixCode = "code"
        INCODE_LOG.setContext("debug_log").d("$errorPrefixMessage: RECORD_FILE_FAILURE", true)
        INCODE_LOG.setContext("debug_log").d("$errorPrefixCode: ${ResultCodeExtended.ERROR_CAMERA_INITIALIZATION_FAILED}", true)
        failCommand(ResultCodeExtended.ERROR_CAMERA_INITIALIZATION_FAILED)
    }

    /**
     * Hides the close button and chronometer at once. The message is chosen on Main:
     * NoConnectivityException shows the no-internet message, while any other exception, including
     * null, shows the camera initialization error.
     */
    open fun closeAndReportError(exception: Exception?) {
        INCODE_LOG.setContext("debug_log").d("ERROR: Attempted to close the Camera Preview $exception", true)

        View.GONE.also {
            closeButton.visibility = it
            ot_toolbar_chronometer.visibility = it
        }
        lifecycleScope.launch(Dispatchers.Main) {
            when (exception) {
                is NoConnectivityException -> showNoInternetMessage()
                else -> showCameraInitializationError()
            }
        }
    }

    /**
     * This layout supplies the synthetic views used throughout, such as view_camera_preview and
     * ot_toolbar_chronometer.
     */
    override fun getLayoutResId(): Int = R.layout.ot_activity_camerax_camera
}
