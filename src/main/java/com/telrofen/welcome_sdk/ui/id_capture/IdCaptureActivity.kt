/*
 * Runs the ID capture in two phases. safeOnCreate reads the IdScan extra, gets the init view model
 * from Koin and draws whichever step its state flow holds; a coroutine waits for the first Capture
 * step, then builds the document analyzer, camera and capture view model and puts the started view
 * model into captureViewModel for the Capture branch to draw. Camera permission answers go back to
 * the init view model, while microphone answers land in audioState, which is exposed as state.
 * onDestroy cleans up the capture view model only if one was built.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import com.telrofen.welcome_sdk.ui.id_capture.view.CaptureScreenContent
import com.telrofen.welcome_sdk.ui.id_capture.view.CaptureTutorialScreen
import com.telrofen.welcome_sdk.ui.id_capture.view.DocumentSelectionScreen
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Hosts the ID capture module: the steps before the capture (document choice, tutorial, camera
 * permission) of the init view model, then the camera preview under the capture screen, driven by
 * the ID capture view model that the Koin ID capture module builds for this [IdScan] and the
 * chosen type. It also asks for the microphone when the view model needs it.
 */
class IdCaptureActivity : BaseActivity(), AudioPermissionHandler {

    companion object {

        @JvmStatic
        fun start(context: Context, idScan: IdScan) {
            val intent = Intent(context, IdCaptureActivity::class.java).apply {
                // The key must match the one safeOnCreate reads with getSerializableExtra;
                // otherwise the activity logs an error and finishes at once.
                putExtra("extra_id_scan", idScan)
            }
            context.startActivity(intent)
        }
    }

    override val module = Modules.ID

    private lateinit var idScan: IdScan

    /**
     * Stays NOT_DETERMINED until requestPermission runs or the launcher returns, so observers of
     * state only see GRANTED or DENIED after a request.
     */
    private val audioState = MutableStateFlow(AudioPermissionState.NOT_DETERMINED)
    override val state: StateFlow<AudioPermissionState> = audioState

    private lateinit var initViewModel: InitIdCaptureViewModel
    /**
     * Null until the coroutine in safeOnCreate has built and started the view model; both the
     * Capture branch of the UI and onDestroy treat null as nothing to show or clean up.
     */
    private val captureViewModel = MutableStateFlow<IdCaptureViewModel?>(null)

    /**
     * Both launchers are registered as fields because AndroidX requires registerForActivityResult
     * before the activity is started. The camera answer only goes to the init view model, which
     * picks the next step.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) initViewModel.handlePermissionGranted() else initViewModel.handlePermissionDenied()
        }

    private val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            audioState.value = if (granted) AudioPermissionState.GRANTED else AudioPermissionState.DENIED
        }

    override fun requestPermission() {
        // When the microphone is already allowed, no dialog is shown and the state is set to
        // GRANTED directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            audioState.value = AudioPermissionState.GRANTED
        } else {
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * A back press finishes the module with USER_CANCELLED instead of the base class's result, and
     * the flash dialog is turned off.
     */
    override fun getConfig() = super.getConfig().copy(
        isFlashDialogEnabled = false,
        backPressedResultSupplier = { IdScanCompleted(ResultCode.USER_CANCELLED) }
    )

    /** The camera and the capture's coroutines stop with the screen. */
    override fun onDestroy() {
        // The safe call covers a screen closed before the Capture step, when no camera or capture
        // view model exists yet.
        captureViewModel.value?.cleanup()
        super.onDestroy()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // When the extra is absent, the activity finishes before anything is built.
        idScan = intent.getSerializableExtra("extra_id_scan") as? IdScan ?: run {
            Timber.e("IdScan must not be null.")
            finish()
            return
        }
        handleScreenChanges()

        val koin = getKoin()
        val previewView = PreviewView(this)
        initViewModel = koin.get<InitIdCaptureViewModel> { parametersOf(screenNameHolder, idScan, this) }
        // The camera and the capture view model are built once the steps before the capture are done.
        lifecycleScope.launch {
            // first() suspends until the init flow emits a Capture step; its idType, chosen in the
            // earlier steps, is the last parameter of the capture view model.
            val step = initViewModel.state.filterIsInstance<InitIdCaptureViewModel.Step.Capture>().first()
            val analyzer = koin.get<DocumentAnalyzer> { parametersOf(DocumentAnalyzer.Config(debug = false)) }
            // The camera runs for this screen's lifecycle, so the activity is its lifecycle owner.
            val camera = koin.get<IncodeCamera<DocumentAnalysisEvent>>(IncodeCameraProvider.QUALIFIER_DOCUMENT_ANALYSIS) {
                parametersOf(analyzer, this@IdCaptureActivity)
            }
            val viewModel = koin.get<IdCaptureViewModel> {
                parametersOf(idScan, camera, ScreenRecordingInitializer(), this@IdCaptureActivity, step.idType)
            }
            // The view model is started before it is published, so the Capture branch only ever
            // gets a started view model.
            viewModel.start(lifecycle)
            captureViewModel.value = viewModel
        }

        setContent(null) {
            KoinContext(koin) {
                AppTheme.Themed(DisplayMode.LIGHT) {
                    val step by initViewModel.state.collectAsState()
                    val viewModel by captureViewModel.collectAsState()
                    // In the Capture step the screen stays empty until captureViewModel is set,
                    // because viewModel?.let draws nothing for null.
                    when (val current = step) {
                        InitIdCaptureViewModel.Step.DocumentSelection -> DocumentSelectionScreen(
                            onEvent = initViewModel::onEvent,
                            onCloseClick = { moduleQuitAttempt?.invoke() },
                            hasDigitalId = false,
                            isLoading = false,
                        )
                        is InitIdCaptureViewModel.Step.Tutorial -> CaptureTutorialScreen(
                            onInitEvent = initViewModel::onEvent,
                            onAction = { moduleQuitAttempt?.invoke() },
                            type = current.idType,
                            enabled = true,
                        )
                        // Keyed on the step, so the permission dialog is launched once each time
                        // this step is entered, not on every recomposition.
                        InitIdCaptureViewModel.Step.CameraPermission -> LaunchedEffect(current) {
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                        is InitIdCaptureViewModel.Step.Capture -> viewModel?.let { captureModel ->
                            val uiState by captureModel.state.collectAsState()
                            // The PreviewView made once in safeOnCreate is passed on each
                            // recomposition, so the overlay keeps the same view instance.
                            CaptureScreenContent(
                                uiState = uiState,
                                configs = CaptureUIConfigs(isTooltipEnabled = true),
                                uiEvent = captureModel::onEvent,
                                videoOverlay = previewView,
                            )
                        }
                        // The digital ID screens are not in the build: the chooser offers no digital ID.
                        else -> Unit
                    }
                }
            }
        }
    }
}
