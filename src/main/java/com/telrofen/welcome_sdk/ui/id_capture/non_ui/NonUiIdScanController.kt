/*
 * Runs ID document capture without a screen of its own, reporting progress to a caller-supplied
 * listener. start resolves dependencies from Koin's root scope, wraps a DocumentAnalyzer in an
 * IncodeCamera, builds an IdCaptureViewModel and forwards every view-model state through
 * NonUiIdScanStateAdapter. The analyzer reads its size constraint through a lambda over a mutable
 * field, so updateGuidelineSpecs can retune detection after start without rebuilding the camera.
 * Nearly all other public members delegate to the view model through null-safe calls, so they do
 * nothing before a successful start or after finishIdScan clears the shared references.
 */
package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import android.Manifest
import androidx.camera.view.PreviewView
import androidx.core.view.doOnLayout
import androidx.core.view.doOnNextLayout
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.commons.exceptions.toIncodeException
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.collect
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

/**
 * A non-UI controller for ID document capture and processing.
 *
 * @param koin The Koin instance containing infrastructure dependencies
 * @param idScan The ID scan module configuration
 */
@OptIn(KoinInternalApi::class)
public class NonUiIdScanController(
    private val koin: Koin,
    public val idScan: IdScan,
) {
    /**
     * Stored only after the camera permission check passes, so it stays null in test mode and when
     * permission is denied.
     */
    private var listener: NonUiIdScanListener? = null
    private var cameraPreview: PreviewView? = null
    private var viewModel: IdCaptureViewModel? = null
    private var idCaptureRepository: IdCaptureRepository? = null

    /**
     * The analyzer config captures a lambda returning this field, so each reassignment in
     * updateGuidelineSpecs reaches the analyzer without recreating it.
     */
    private var documentSizeConstraint: DocumentAnalyzer.DocumentSizeConstraint =
        DocumentAnalyzer.DocumentSizeConstraint()

    /**
     * Like the next two getters, this is false while viewModel is null.
     */
    public val isScanningFrontSide: Boolean
        get() = viewModel?.documentType == DocumentType.FRONT_ID

    public val isScanningBackSide: Boolean
        get() = viewModel?.documentType == DocumentType.BACK_ID

    public val isPassportScanning: Boolean
        get() = viewModel?.documentType == DocumentType.PASSPORT

    /**
     * Unlike the other document-type getters, this is true while viewModel is null, because null
     * is not equal to PASSPORT.
     */
    public val isPrimaryIDScanning: Boolean
        get() = viewModel?.documentType != DocumentType.PASSPORT

    /**
     * The comparison with true maps a missing view model to false.
     */
    public val isManualCaptureMode: Boolean
        get() = viewModel?.isManualCapture == true

    /**
     * Returns null instead of Unit when no view model exists.
     */
    public fun pauseAnalyzing(): Unit? {
        return viewModel?.pauseAnalyzing()
    }

    /**
     * Null before start, after finishIdScan, or when resolution never happened.
     */
    public fun uploadAttemptsRemaining(): Int? {
        return idCaptureRepository?.uploadAttemptsRemaining
    }

    public fun continueAnalyzing(): Unit? {
        return viewModel?.continueAnalyzing()
    }

    public fun cancel() {
        ResultBus.publish(
            IdScanCompleted(ResultCode.USER_CANCELLED)
        )
    }

    /**
     * guidelineRect defaults to null, in which case the guideline is computed from the preview
     * once it is laid out.
     */
    public fun start(
        cameraPreview: PreviewView,
        guidelineRect: Rect? = null,
        lifecycleOwner: LifecycleOwner,
        listener: NonUiIdScanListener,
    ) {
        this.cameraPreview = cameraPreview
        // Assigned before the test-mode check because that check asks the repository itself.
        this.idCaptureRepository = koin.scopeRegistry.rootScope.get<IdCaptureRepository> {
            parametersOf(
                idScan
            )
        }

        // Bypass camera initialization in test mode and publish dummy result
        if (idCaptureRepository?.shouldPublishDummyResultInTestMode() == true) {
            // In test mode the listener is not stored and no camera, view model or observers are
            // created.
            listener.onIdScanCompleted()
            return
        }
        // Only the first IdScanCompleted that carries an error is forwarded to the listener,
        // converted to an IncodeException.
        lifecycleOwner.lifecycleScope.launch {
            observeCancellation(listener)
        }

        // Check camera permission
        val permissionChecker: PermissionChecker = koin.scopeRegistry.rootScope.get<PermissionChecker>()
        // On denial the method returns before the listener and view model are set, so the
        // controller's delegating methods stay no-ops. The error reaches the listener only through
        // the observer launched above.
        if (!permissionChecker.isGranted(PermissionChecker.PermissionType.Camera)) {
            val exception = IncodeException.PermissionNotGranted(
                message = "Camera permission is required for ID scan feature.",
                permission = Manifest.permission.CAMERA
            )
            ResultBus.publish(
                IdScanCompleted(ResultCode.ERROR, exception)
            )
            return
        }
        this.listener = listener

        // Create DocumentAnalyzer with provider lambda that updates based on updateGuidelineSpecs()
        val documentAnalyzerConfig = DocumentAnalyzer.Config(
            debug = false,
            documentSizeConstraintProvider = { documentSizeConstraint }
        )
        // Resolved with the config holding the constraint provider, so the analyzer consults
        // documentSizeConstraint rather than a fixed value.
        val documentAnalyzer = koin.scopeRegistry.rootScope.get<DocumentAnalyzer> {
            parametersOf(documentAnalyzerConfig)
        }
        // The application context is passed so the camera does not hold the preview's own context.
        val context = cameraPreview.context.applicationContext
        // The natural-coordinates resolver returns the pair as (height, width) and reads the
        // preview's size each time it is called.
        val incodeCamera = IncodeCamera(
            context = context,
            lifecycleOwner = lifecycleOwner,
            previewView = cameraPreview,
            frameAnalyzer = FrameAnalyzerWrapper(
                frameAnalyzer = documentAnalyzer as FrameAnalyzer<DocumentAnalysisEvent>,
                cameraViewNaturalCoordinatesResolver = {
                    cameraPreview.height to cameraPreview.width
                }
            )
        )
        // The repository is non-null here because it was assigned from Koin above. A missing
        // idType falls back to IdScan.IdType.ID.
        val viewModel = IdCaptureViewModel(
            idCaptureRepository = this.idCaptureRepository!!,
            incodeCamera = incodeCamera,
            selectedIdType = idScan.idType ?: IdScan.IdType.ID,
            idScan = idScan,
            analytics = koin.scopeRegistry.rootScope.get<IdCaptureAnalytics>(),
            openTokBinder = koin.scopeRegistry.rootScope.get<OpenTokBinder>(),
            frameLogger = koin.scopeRegistry.rootScope.get<IdCaptureFrameLogger> {
                parametersOf(
                    idScan,
                    documentAnalyzerConfig
                )
            },
            talkBackUtil = koin.scopeRegistry.rootScope.get<TalkBackUtil>(),
            autoCaptureTimeoutHandler = koin.scopeRegistry.rootScope.get<IdAutoCaptureTimeoutHandler> {
                // The timeout handler receives the same repository instance the view model uses.
                parametersOf(
                    idScan,
                    idCaptureRepository
                )
            },
        )
        this.viewModel = viewModel

        // Initialize guideline specs:
        // - If guidelineRect is provided: use it directly
        // - Otherwise: derive from SDK's standard calculation, once the preview is laid out (a 0x0
        //   preview would give an empty guideline)
        cameraPreview.doOnLayout {
            // A caller-supplied rect wins. Otherwise the size comes from the view model's current
            // frame spec and the laid-out preview.
            val initialGuidelineRect = guidelineRect ?: CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
                vertical = viewModel.state.value.captureFrameSpec.vertical,
                documentType = idScan.idType ?: IdScan.IdType.ID,
                domain = cameraPreview,
            )
            updateGuidelineSpecs(initialGuidelineRect)
        }

        // Set up state observation and forwarding to controller listener
        lifecycleOwner.lifecycleScope.launch {
            // Each emitted state is adapted into listener callbacks, with the preview and view
            // model passed along for conversion.
            viewModel.state.collect { state ->
                NonUiIdScanStateAdapter.adapt(
                    captureUiState = state,
                    listener = listener,
                    previewView = cameraPreview,
                    viewModel = viewModel
                )
            }
        }

        // Deliver initial state
        val caps = viewModel.state.value.captureFrameSpec
        // Notify listener of initial ID attributes via callback
        listener.onIdAttributesChanged(
            isVertical = caps.vertical,
            idType = caps.documentType.toIdType(),
            recommendedGuideline = CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
                vertical = caps.vertical,
                documentType = caps.documentType.toIdType(),
                domain = cameraPreview,
            ),
        )

        // Started last, so the listener has already received the initial ID attributes and the
        // state collector is launched before capture begins.
        viewModel.start(lifecycleOwner.lifecycle)
    }

    /**
     * Suspends until one error result arrives or the lifecycle scope is cancelled. take(1) ends
     * the collection after the first delivery.
     */
    private suspend fun observeCancellation(listener: NonUiIdScanListener) {
        ResultBus.results
            .ofType(IdScanCompleted::class.java)
            .filter { result -> result.error != null }
            .take(1)
            .collect { result ->
                listener.onIdScanCompleted(
                    exception = result.error?.let { throwable -> toIncodeException(throwable) }
                )
            }
    }

    public fun updateGuidelineSpecs(
        guidelineRect: Rect
    ) {
        // Before start or after finishIdScan there is nothing to update, so the call is dropped.
        val viewModel = viewModel ?: return
        val cameraPreview = cameraPreview ?: return
        // Rect sizes are Float, so this is a Float ratio of the longer sides. A 800x500 guideline
        // over a 1080x1920 preview gives 800 / 1920 ≈ 0.42. Before layout the preview is 0x0, so
        // the update waits for the next layout of the preview.
        val guidelinePixelSize = maxOf(guidelineRect.width, guidelineRect.height)
        // Preview sizes are Int, so dividing the Float guideline size by this yields a Float
        // ratio.
        val previewPixelSize = maxOf(cameraPreview.width, cameraPreview.height)
        if (previewPixelSize == 0) {
            // The same rect is retried after the next layout pass. Until then the previous
            // constraint stays in force.
            cameraPreview.doOnNextLayout { updateGuidelineSpecs(guidelineRect) }
            return
        }

        // Takes effect on the analyzer's next read of the provider lambda.
        documentSizeConstraint = CaptureGuidelineSpecs.deriveDocumentSizeConstraint(
            vertical = viewModel.state.value.captureFrameSpec.vertical,
            guidelineSizeRatio = guidelinePixelSize / previewPixelSize
        )
    }

    /**
     * Overload without a guideline rect. It forwards to the main start, so the guideline is always
     * derived from the preview.
     */
    public fun start(cameraPreview: PreviewView, lifeCycleOwner: LifecycleOwner, listener: NonUiIdScanListener) {
        start(cameraPreview, lifecycleOwner = lifeCycleOwner, listener = listener)
    }

    /**
     * No effect unless start created a view model.
     */
    public fun startUpload() {
        viewModel?.startUpload()
    }

    /**
     * Sent as a UI event, so the view model decides how a retake resets capture.
     */
    public fun retakePhoto() {
        viewModel?.onEvent(IdCaptureUiEvent.RetakeScanClicked)
    }

    /**
     * Triggers a manual frame capture.
     * This method can be called for all document types (ID, Front ID, Back ID, Passport).
     */
    public fun triggerManualFrameCapture() {
        // Ignored before start or after finishIdScan, as with the other delegating methods.
        viewModel?.onEvent(IdCaptureUiEvent.ManualCaptureClicked)
    }

    /**
     * Switches to manual capture mode without triggering a capture.
     */
    public fun switchToManualCapture() {
        // Unlike triggerManualFrameCapture, this calls the view model directly rather than sending
        // a UI event.
        viewModel?.switchToManualCapture()
    }

    /**
     * Finishes the ID scan session and cleans up all resources.
     * This method cleans up the viewModel, cameraPreview, listener and idCaptureRepository.
     */
    public fun finishIdScan() {
        // Trigger normal completion flow through the existing continue click handler
        viewModel?.handleContinueClick()
        // Cleanup runs after the continue handler so that completion is processed before the view
        // model releases its resources.
        viewModel?.cleanup()
        // Once this is null, the document-type getters and delegating methods fall back to their
        // no-view-model results.
        viewModel = null

        // uploadAttemptsRemaining returns null from here on, and another start is needed to
        // resolve a new repository.
        idCaptureRepository = null
        // Clearing the listener and preview also makes updateGuidelineSpecs return early.
        listener = null
        cameraPreview = null
    }
}
