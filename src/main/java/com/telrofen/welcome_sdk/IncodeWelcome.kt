package com.telrofen.welcome_sdk

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.extensions.plusAssign
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.components.DaggerBaseComponent
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.NetworkModule
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.utils.CompositeDisposableUtils
import com.telrofen.welcome_sdk.commons.utils.ErrorEventUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.StreamSource
import com.telrofen.welcome_sdk.di.IncodeKoin
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanController
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.NonUiSelfieScanController
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest
import com.telrofen.welcome_sdk.data.remote.beans.Flow
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexItem
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.listeners.SSLPinningFailedListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.DeviceStats
import com.telrofen.welcome_sdk.results.EventResult
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.InterviewEventResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.process_id.ProcessIdV2Activity
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieScanActivity
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Random
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Holds flow state across calls to start. The first call creates nonUiHandler, and later calls
 * reuse it, so one instance keeps its handler, flags and disposables between flows.
 */
class IncodeWelcome {

    ///////////////////////////////////////////////////////////////////////////
    // internal members
    ///////////////////////////////////////////////////////////////////////////

    // security specific members
    private val unsafeEnvironmentDetected = AtomicBoolean()
    /**
     * Set only when the verifier is enabled, so that the flow can be started once verification
     * finishes. It is never cleared here.
     */
    private var mEnvironmentSecurityVerifier: DeviceEnvironmentSecurityVerifierInterface? = null

    // non-ui handler
    var nonUiHandler: OnboardingNonUiHandler? = null

    // activity stack components
    private var activeContainerActivitiesCounter = 0
    private var lastExternalActivity = ""

    ///////////////////////////////////////////////////////////////////////////
    // Developer methods
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Configure and start welcome workflow.
     * If you wish to override the configuration of the scans, send a [FlowSetup] to the
     * configuration parameter [FlowSetup.setUpConfig].
     * Otherwise you can simply use the version of [start] with only context and tokens as parameters
     * and you will get the default behaviour of the SDK.
     * @param context Activity that will start [OnboardingActivity] or [ScanActivity].
     * @param interviewToken token for the session.
     * @param sessionToken Not Null when you manage the interview.
     * @param configuration default implementation [IncodeWelcomeConfiguration]
     * @param incodeWelcomeListener callback with each response
     * @param setupConfig Whether to override or not the configuration of the scans
     * @param securityVerifier if you are not using the default behaviour, you can send an object of
     * type [DeviceEnvironmentSecurityVerifier]
     * @param customTags List of Pairs that represent key/value items allowed to identify interviews
     */
    fun start(
        context: Context,
        interviewToken: String,
        sessionToken: String? = null,
        configuration: IncodeWelcomeConfiguration = IncodeWelcomeConfiguration(),
        incodeWelcomeListener: OnboardingListener,
        setupConfig: FlowSetup = FlowSetup.setUpConfig(true),
        securityVerifier: DeviceEnvironmentSecurityVerifierInterface = DeviceEnvironmentSecurityVerifier(),
        customTags: List<Pair<String, CustomTagValue>> = emptyList()
    ): IncodeWelcome {
        startOnboarding(
            context = context,
            interviewToken = interviewToken,
            sessionToken = sessionToken,
            configuration = configuration,
            incodeWelcomeListener = incodeWelcomeListener,
            setupConfig = setupConfig,
            securityVerifier = securityVerifier,
            customTags = customTags
        )
        // Returns this so that calls can be chained. When the security verifier is enabled, the
        // flow has not started yet at this point.
        return this
    }

    /**
     * Only works after start has created nonUiHandler. Before that it throws IllegalStateException
     * instead of returning false.
     */
    fun handleResult(item: String, image: Bitmap, throwable: Throwable?, module: Module) : Boolean {
        return nonUiHandler?.handleResult(
            item = item,
            result = image,
            throwable = throwable,
            module = module
        ) ?: run {
            throw IllegalStateException("In order to execute this operation, Incode Welcome should have been started at least once")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Start Onboarding
    ///////////////////////////////////////////////////////////////////////////

    ////// onboarding config members //////////////
    private var OCRModuleWaitSeconds = 8
    private var requiresUserConsent = true
    private var waitUntilUserConsentAccepted = false
    private var captureVideoEnabled = true
    /**
     * Readable from outside but set only from setupConfig on each start.
     */
    var isCaptureOnlyMode = false
        private set
    private var isLivenessOnlyReportModeActive = false

    // whether the capture metadata was already sent during the current session
    var captureMetadataSentForThisSession = false

    lateinit var incodeWelcomeRepository: IncodeWelcomeRepository
    private var onboardingCompositeDisposable = CompositeDisposable()
    private lateinit var compositeDisposableEvents: CompositeDisposable

    /**
     * Start onboarding workflow. User is made familiar with used, which flows are active and in
     * which order they appear. Most importantly the [IncodeWelcome] is initiated and it connects the
     * [Interview] with an actual
     * person that is going through the flow.
     * if desirableModules is empty, autoflow will be executed to determine what modules are valid
     *
     * @throws [IllegalArgumentException] if the interview token is empty.
     */
    private fun startOnboarding(
        context: Context,
        interviewToken: String,
        sessionToken: String? = null,
        configuration: Configuration,
        incodeWelcomeListener: OnboardingListener?,
        setupConfig: FlowSetup,
        securityVerifier: DeviceEnvironmentSecurityVerifierInterface,
        customTags: List<Pair<String, CustomTagValue>>
    ) {
        // reset some configuration for the non-ui
        stopCaptureIfNeeded() // ensure any previous flow with camera will be ended

        // binding non-ui with the state or init it if it's necessary
        if (nonUiHandler == null) {
            // Created only on the first start. An empty interviewToken throws
            // IllegalArgumentException here. The context, listener, verifier and sessionToken
            // given here are passed only at creation. Later starts just update the setup and
            // client config, and they pass tokens and tags through startFlow.
            nonUiHandler = OnboardingNonUiHandler(
                clientInterviewToken = interviewToken.takeUnless {
                    it.isEmpty()
                } ?: throw IllegalArgumentException("The interviewToken cannot be empty"),
                configuration = DefaultConfig.createIncodeWelcomeConfiguration(configuration),
                context = context,
                incodeWelcomeListener = incodeWelcomeListener,
                setUpConfig = EvenFlowOrder(setupConfig),
                securityVerifier = EvenFlowOrder(securityVerifier),
                sessionToken = sessionToken
            )
        } else {
            // update config in case it has been changes
            nonUiHandler!!.updateSetupConfig(EvenFlowOrder(setupConfig))
            nonUiHandler!!.updateClientConfig(EvenFlowOrder(configuration))
        }

        // These are copied before the security check, so they hold the new values even when
        // starting the flow is deferred.
        OCRModuleWaitSeconds = setupConfig.ocrModuleWaitSeconds
        requiresUserConsent = setupConfig.requiresUserConsent
        waitUntilUserConsentAccepted = setupConfig.waitUserConsentAcceptance
        captureVideoEnabled = setupConfig.isCaptureVideoEnabled
        isCaptureOnlyMode = setupConfig.isCaptureOnlyMode
        isLivenessOnlyReportModeActive = setupConfig.isLivenessOnlyReportModeActive

        /* We need to check if the DeviceEnvironment security check is enabled and throwing
            an DeviceEnvironmentException when the environment is not secure */
        if (securityVerifier.isEnabled) {
            // When enabled, this method returns without calling startOnboardingFlow. The tokens
            // and customTags of this call are not stored here.
            securityVerifier.execute(context)
            mEnvironmentSecurityVerifier = securityVerifier
            // return so starting the onboarding will be done in onSuccessListener
            return
        }


        startOnboardingFlow(context, interviewToken, incodeWelcomeListener, sessionToken, customTags)
    }

    private fun startOnboardingFlow(
        context: Context,
        interviewToken: String,
        eventsListener: OnboardingListener?,
        sessionToken: String? = null,
        customTags: List<Pair<String, CustomTagValue>>,
    ) {
        // Remove and all and unsubscribe any previous disposable
        if (::compositeDisposableEvents.isInitialized) {
            compositeDisposableEvents.clear()
        } else {
            compositeDisposableEvents = CompositeDisposable()
        }

        // disposables cleared when the flow finishes
        val disposablesToClear = arrayOf(onboardingCompositeDisposable, compositeDisposableEvents)

        nonUiHandler!!.startFlow(
            clientInterviewToken = interviewToken,
            clientSessionToken = sessionToken,
            customTags = customTags,
            incodeWelcomeListener = object : OnboardingListenerWrapper(eventsListener, isCaptureOnlyMode) {
                override fun onUserCancelled() {
                    // The cancel event is sent first in every mode, before any metadata upload.
                    sendCancelEvent()
                    if (!isCaptureOnlyMode) {
                        // check that capture metadata was sent during this session or not
                        if (captureMetadataSentForThisSession) {
                            finishUserCancellation()
                        } else {
                            // We need to make sure that the disposable is subscribe before triggering
                            // the below calls
                            onboardingCompositeDisposable +=
                                incodeWelcomeRepository.assetInfo(generateSimpleCaptureMetadata())
                                    .subscribeOn(
                                        Schedulers.io()
                                    )
                                    .observeOn(
                                        AndroidSchedulers.mainThread()
                                    )
                                    .subscribe({
                                        finishUserCancellation()
                                    }, {
                                        finishUserCancellation()
                                    })
                        }
                    } else {
                        finishUserCancellation()
                    }
                }

                // Local cleanup runs in full before super.onUserCancelled, so the listener is
                // notified last, with the loader hidden and the state already reset.
                private fun finishUserCancellation() {
                    nonUiHandler?.cleanup()
                    hideTransitionLoader()

                    // we have to clear the disposables before entering in a success
                    // or failed case
                    CompositeDisposableUtils.clearAll(*disposablesToClear)

                    unsafeEnvironmentDetected.set(false)

                    stopActivityStackTracking()
                    clearStoredOnboardingState()

                    super.onUserCancelled()
                }

                // Unlike error and cancellation, success does not call cleanup or stop activity
                // tracking, and it keeps captureMetadataSentForThisSession.
                override fun onSuccess() {
                    CompositeDisposableUtils.clearAll(*disposablesToClear)
                    unsafeEnvironmentDetected.set(false)
                    super.onSuccess()
                }

                // The deprecated variant clears before forwarding, while the newer one below
                // forwards first and then clears.
                @Deprecated("Use onEvent(eventResult: InterviewEventResult) instead.")
                override fun onEvent(event: Event, params: HashMap<String, Any>?) {
                    if (event == Event.ERROR ||
                        event == Event.USER_CANCELLED
                    ) {
                        compositeDisposableEvents.clear()
                    }
                    super.onEvent(event, params)
                }

                override fun onEvent(eventResult: InterviewEventResult) {
                    super.onEvent(eventResult)
                    // Cancelled error messages.
                    if (eventResult.eventName == Event.ERROR.value
                        || eventResult.eventName == Event.USER_CANCELLED.value
                    ) {
                        compositeDisposableEvents.clear()
                    }
                }

                // In capture-only mode, or once metadata was sent, the error is handled right
                // away. Otherwise it is handled after the upload ends either way, and the return
                // stops it from being handled twice.
                override fun onError(throwable: Throwable) {
                    // send the capture metadata first if it was not sent during this session
                    if (!isCaptureOnlyMode && !captureMetadataSentForThisSession) {
                        onboardingCompositeDisposable +=
                            incodeWelcomeRepository.assetInfo(generateSimpleCaptureMetadata())
                                .subscribeOn(
                                    Schedulers.io()
                                )
                                .observeOn(
                                    AndroidSchedulers.mainThread()
                                )
                                .subscribe({
                                    handleError(throwable)
                                }, {
                                    handleError(throwable)
                                })
                        return
                    }
                    handleError(throwable)
                }

                private fun handleError(throwable: Throwable) {
                    nonUiHandler?.cleanup()

                    // Only this exception type sets the flag. It stays set until onSuccess or a
                    // cancellation resets it.
                    if (throwable is DeviceEnvironmentException) {
                        unsafeEnvironmentDetected.set(true)
                    }

                    hideTransitionLoader()

                    // we have to clear the disposables before entering in a success
                    // or failed case
                    CompositeDisposableUtils.clearAll(*disposablesToClear)

                    stopActivityStackTracking()

                    // The error event is sent with no module and after activity tracking has
                    // stopped.
                    val errorParamsMap = ErrorEventUtils.createErrorParams(throwable)
                    EventUtils.sendEvent(
                        incodeWelcomeRepository = incodeWelcomeRepository,
                        event = Event.ERROR,
                        module = null,
                        params = errorParamsMap
                    )

                    clearStoredOnboardingState()

                    super.onError(throwable)
                }

                // Completing a section clears disposables but leaves activity tracking and the
                // session flags untouched.
                override fun onOnboardingSectionCompleted(section: String) {
                    nonUiHandler?.cleanup()
                    hideTransitionLoader()

                    // we have to clear the disposables before entering in a success
                    // or failed case
                    CompositeDisposableUtils.clearAll(*disposablesToClear)

                    super.onOnboardingSectionCompleted(section)
                }

                // Method to send a cancel event
                private fun sendCancelEvent() {
                    val eventParamsMap = HashMap<String, Any>()
                    // The screen name is added only when one is set. Otherwise the event goes out
                    // with empty params.
                    if (incodeWelcomeRepository.currentScreenName != null) {
                        eventParamsMap[EventValues.SCREEN_NAME.value] =
                            incodeWelcomeRepository.currentScreenName!!.name
                    }
                    EventUtils.sendEvent(
                        incodeWelcomeRepository = incodeWelcomeRepository,
                        event = Event.USER_CANCELLED,
                        module = incodeWelcomeRepository.currentModule,
                        params = eventParamsMap
                    )
                }
            },
            startBackgroundForStateful = true
        )
    }


    ///////////////////////////////////////////////////////////////////////////
    // Onboarding API: startOnboarding with a session and a flow of modules
    ///////////////////////////////////////////////////////////////////////////

    lateinit var application: Application
        private set

    /** Base URL of the onboarding server, as given to the [Builder]. */
    var apiUrl: String = ""
        private set

    var sdkMode: SdkMode = SdkMode.STANDARD

    /**
     * In test mode each module publishes a fixed result after a short delay, without camera or
     * server.
     */
    var isTestMode = false

    /**
     * In submit-only mode the captures are sent for processing but the screens show no outcome of
     * their own.
     */
    var isSubmitOnlyMode = false

    /** Told when the server's certificate does not match the pinned one. */
    var sslPinningFailedListener: SSLPinningFailedListener? = null

    /** Whether the recognition models are fetched after install instead of shipped with the app. */
    var isEnabledInstallSizeOptimization = false

    /** Set when the session uses the token the host's backend issued; no API key is sent then. */
    var isExternalTokenUsed = false
        private set

    /** Subscriptions of the running module; cleared whenever a module ends. */
    val moduleCompositeDisposable = CompositeDisposable()

    var onboardingListener: OnboardingListener? = null
        private set

    val idProcessBus: Subject<IdProcessResult> = PublishSubject.create()
    val userConsentBus: Subject<UserConsentResult> = PublishSubject.create()
    val faceMatchBus: Subject<FaceMatchResult> = PublishSubject.create()
    val ekybBus: Subject<EKYBResult> = PublishSubject.create()

    /** The flow's events, for the deprecated onEvent(event, params) callback. */
    val eventResultBus: Subject<EventResult> = PublishSubject.create()
    val interviewEventResultBus: Subject<InterviewEventResult> = PublishSubject.create()

    /** Subscriptions of the captures the host drives itself; cleared when one fails. */
    val compositeDisposableNonUi = CompositeDisposable()

    /** The settings the SDK's screens are styled with. */
    var internalConfig = ScanSettings()

    /** Hands the screens the one repository of this instance; set up by the [Builder]. */
    lateinit var incodeWelcomeRepositoryComponent: IncodeWelcomeRepositoryComponent

    /** Hands the delayed (offline) onboarding its repositories. */
    lateinit var delayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent

    val videoStreamingManager = VideoStreamingManager()

    /** The server's feature switches by name (omni/feature-config). */
    var featureConfig: Map<String, Boolean> = emptyMap()

    var flowType: FlowType? = null
    private var serverConfig: ServerConfig? = null
    private var selfieScanResult: SelfieScanResult? = null
    /** What the device reported during the flow, handed out with each scan result. */
    var deviceStats = DeviceStats()
        private set

    private var flowContext: Context? = null
    private var flowModules: List<BaseModule> = emptyList()
    private var moduleIndex = -1

    /**
     * Starts the onboarding session described by [sessionConfig] and runs the modules of
     * [flowConfig] in order. The results of each module, and the end of the flow, are reported to
     * [listener].
     */
    fun startOnboarding(
        context: Context,
        sessionConfig: SessionConfig,
        flowConfig: FlowConfig,
        listener: OnboardingListener
    ) {
        moduleCompositeDisposable.clear()
        onboardingListener = listener
        isExternalTokenUsed = sessionConfig.externalToken != null
        flowContext = context
        flowModules = flowConfig.allModules
        moduleIndex = -1
        // The flow holds no consent module, so the consent gate lets it through.
        ConsentGateHandler(sessionConfig, flowConfig, this, context, listener).invoke(true)
    }

    /**
     * Creates the session on the server, applies its configuration and opens the first module.
     */
    fun handleModules(context: Context, flowConfig: FlowConfig?, listener: OnboardingListener) {
        val sessionConfig = SessionManager.getInstance().sessionConfig ?: return
        sessionConfig.externalToken?.let { incodeWelcomeRepository.token = it }
        moduleCompositeDisposable += incodeWelcomeRepository.startOnboarding(
            sessionConfig.configurationId, null, null, null, null, null
        )
            .flatMapCompletable { ServerConfigApplier(this, sessionConfig).invoke(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onOnboardingSessionCreated(null, null, incodeWelcomeRepository.token)
                advanceToNextModule()
            }, { listener.onError(it) })
    }

    fun setServerConfiguration(serverConfig: ServerConfig) {
        this.serverConfig = serverConfig
    }

    /**
     * A session is attached to a flow only when it names a configuration; one without (such as a
     * session from an external token) has nothing to attach.
     */
    fun attachFlowIfNecessary(config: SessionConfig): Completable =
        if (config.configurationId == null) Completable.complete()
        else Completable.error(IllegalStateException("Attaching flow ${config.configurationId} is not supported"))

    /**
     * This flow downloads no images ahead of time.
     */
    fun conditionallyDownloadImages(config: SessionConfig): Completable = Completable.complete()

    /**
     * Opens the next module of the flow, or completes the flow after the last one.
     */
    fun advanceToNextModule() {
        val listener = onboardingListener ?: return
        moduleCompositeDisposable.clear()
        moduleIndex++
        val module = flowModules.getOrNull(moduleIndex)
        if (module == null) {
            hideTransitionLoader()
            listener.onSuccess()
            return
        }
        // Opened on the next main-thread turn: the handler that called this clears the module
        // subscriptions once it returns, which must not take the next module's with them.
        AndroidSchedulers.mainThread().scheduleDirect {
            openModule(flowContext ?: application, module, listener)
        }
    }

    private fun openModule(context: Context, module: BaseModule, listener: OnboardingListener) {
        Timber.d("Opening module %s", module.getModuleTypeName())
        when (module) {
            is IdScan -> {
                moduleCompositeDisposable += ResultBus.results
                    .filter(IdScanResultFilter)
                    .subscribe(ScanResultHandler(listener, this, module))
                IdCaptureActivity.start(context, module)
            }
            is ProcessId -> {
                moduleCompositeDisposable += idProcessBus.subscribe(
                    ModuleResultHandler(this, "idProcessBus", { result ->
                        listener.onIdProcessed(result as IdProcessResult)
                        advanceToNextModule()
                    }, listener)
                )
                ProcessIdV2Activity.start(context, module)
            }
            is SelfieScan -> {
                moduleCompositeDisposable += ResultBus.results
                    .filter { it is SelfieScanResult }
                    .subscribe(ModuleResultHandler(this, "selfieScanBus", { result ->
                        listener.onSelfieScanCompleted(result as SelfieScanResult)
                        advanceToNextModule()
                    }, listener))
                SelfieScanActivity.start(context, module)
            }
            is FaceMatch -> {
                moduleCompositeDisposable += faceMatchBus.subscribe(
                    ModuleResultHandler(this, "faceMatchBus", { result ->
                        listener.onFaceMatchCompleted(result as FaceMatchResult)
                        advanceToNextModule()
                    }, listener)
                )
                FaceMatchActivity.start(context, module)
            }
            is UserConsent -> {
                moduleCompositeDisposable += userConsentBus.subscribe(
                    ModuleResultHandler(this, "userConsentBus", { advanceToNextModule() }, listener)
                )
                UserConsentActivity.start(context, module)
            }
            is EKYB -> {
                moduleCompositeDisposable += ekybBus.subscribe(
                    ModuleResultHandler(this, "ekybBus", { advanceToNextModule() }, listener)
                )
                EKYBActivity.start(context, module)
            }
            else -> listener.onError(IllegalStateException("Module ${module.getModuleTypeName()} is not supported"))
        }
    }

    /**
     * The error a module reported, or a generic one when it reported none.
     */
    fun getResultError(result: BaseResult): Throwable = result.error ?: IncodeGenericError()

    fun setSelfieScanResult(result: SelfieScanResult) {
        selfieScanResult = result
    }

    /**
     * Whether the last selfie was refused as a spoof (error code 13).
     */
    fun isSpoofAttempt(): Boolean = selfieScanResult?.errorCode == SPOOF_ERROR_CODE

    /**
     * The flow's screens are not recorded, so there is no recording or stream to start.
     */
    fun startRecordingAndStreamingIfNeeded(scan: BaseModule, module: RecordModule, source: StreamSource) {
        Timber.d("No recording for %s (%s, %s)", scan.getModuleTypeName(), module, source)
    }

    fun stopRecordingAndStreamingIfNeeded(scan: BaseModule, source: StreamSource) {
        Timber.d("No recording to stop for %s (%s)", scan.getModuleTypeName(), source)
    }

    /**
     * Closes the session on the server. The host is told once the server has answered.
     */
    fun finishOnboarding(context: Context, listener: FinishOnboardingListener) {
        moduleCompositeDisposable.clear()
        onboardingCompositeDisposable += incodeWelcomeRepository.finishOnboarding()
            .ignoreElements()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onOnboardingFinished() }, { listener.onError(it) })
    }

    /**
     * Receives the results of an onboarding started with [startOnboarding]. Every callback does
     * nothing by default.
     */
    open class OnboardingListener : BaseListener, InternalConfig {
        override fun onOnboardingSessionCreated(id: String?, status: String?, token: String) {}
        open fun onIdFrontCompleted(result: IdScanResult) {}
        open fun onIdBackCompleted(result: IdScanResult) {}
        open fun onIdProcessed(result: IdProcessResult) {}
        open fun onSelfieScanCompleted(result: SelfieScanResult) {}
        open fun onFaceMatchCompleted(result: FaceMatchResult) {}
        open fun onCombinedConsentCompleted(result: CombinedConsentResult) {}
        open fun onIdScanReady(controller: NonUiIdScanController) {}
        open fun onSelfieScanReady(controller: NonUiSelfieScanController) {}
        open fun onOnboardingSectionCompleted(section: String) {}
        @Deprecated("Use onEvent(eventResult: InterviewEventResult) instead.")
        override fun onEvent(event: Event, params: HashMap<String, Any>?) {}
        override fun onEvent(eventResult: InterviewEventResult) {}
        open fun onSuccess() {}
        override fun onError(error: Throwable) {}
        override fun onUserCancelled() {}
    }

    /**
     * Told whether data sent for the flow (the user's consent, for one) was stored.
     */
    interface AddDataListener {
        fun onSuccess()
        fun onError(error: Throwable)
    }

    /**
     * Told whether the user was verified.
     */
    interface VerifyListener {
        fun onVerified()
        fun onError(error: Throwable)
    }

    /**
     * Told the flow fetched by its id, or why it couldn't be fetched.
     */
    interface FetchFlowListener {
        fun onFlowFetched(flow: Flow)
        fun onError(error: Throwable)
    }

    /**
     * Told the flows of the account, or why they couldn't be fetched.
     */
    interface FetchFlowsListener {
        fun onFlowsFetched(flows: List<Flow>)
        fun onError(error: Throwable)
    }

    /**
     * Told the indexes of the account's flows, or why they couldn't be fetched.
     */
    interface FetchFlowIndexesListener {
        fun onFlowIndexesFetched(flowIndexes: List<FlowIndexItem>)
        fun onError(error: Throwable)
    }

    /**
     * The host's listener for deleting the user on the server; its callbacks name no member of it.
     */
    interface Marker

    /**
     * Why deleting the user on the server failed.
     */
    enum class DeleteUserError {
        UNAUTHORIZED_TOKEN,
        SERVER_ERROR
    }

    /**
     * Reports the error an onboarding step ended with.
     */
    fun interface OnboardingResultHandler {
        fun notify(error: Throwable)
    }

    /**
     * The settings the SDK's screens apply over their own: the theme, the selfie capture's
     * limits and the end-to-end encryption's hash. A limit of -1 or a threshold of 0 is not set,
     * and the module's own value applies.
     */
    class ScanSettings(
        val themeConfiguration: ThemeConfiguration = ThemeConfiguration(),
        private val captureAttempts: Int = -1,
        private val autoCaptureTimeoutSeconds: Int = -1,
        private val brightnessThreshold: Float = 0F,
        private val initialFaceDistance: Float = 0F,
        private val ageAssuranceUXEnabled: Boolean = false,
        private val e2eEncryptionAlgorithm: SessionConfig.E2eEncryptionAlgorithm? = null,
        private val selfieMode: SelfieScan.Mode? = null
    ) {
        fun getCaptureAttempts(): Int = captureAttempts

        /** What the selfie is taken for; in LOGIN mode the HTTP interceptors send no API key when none is set. */
        fun selfieMode(): SelfieScan.Mode? = selfieMode

        /** The hash for the session key of end-to-end encrypted calls; null when none is set. */
        fun encryptionAlgorithm(): SessionConfig.E2eEncryptionAlgorithm? = e2eEncryptionAlgorithm

        fun getAutoCaptureTimeout(): Int = autoCaptureTimeoutSeconds

        fun getBrightnessThreshold(): Float = brightnessThreshold

        fun initDistance(): Float = initialFaceDistance

        /** Whether the selfie tutorial shows the age-assurance texts. */
        fun toConfig(): Boolean = ageAssuranceUXEnabled

        companion object {
            // hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null
            @JvmStatic
            fun dispatch(a: Int, b: Int, c: Int, d: Int, e: Int, f: Int, args: Array<Any?>): Any? = null
        }
    }

    /**
     * The TLS set-up the host gives the SDK's connections: the socket factory, the trust manager
     * the server is checked with and the connection specs.
     */
    class SSLConfig(
        val sslSocketFactory: SSLSocketFactory,
        val trustManager: X509TrustManager,
        val connectionSpecs: List<ConnectionSpec>
    )

    /** The same set-up as [SSLConfig], under the name the capture graph's HTTP module uses. */
    class TlsConfig(
        @JvmField val socketFactory: SSLSocketFactory,
        @JvmField val trustManager: X509TrustManager,
        @JvmField val connectionSpecs: List<ConnectionSpec>
    )

    object Dispatcher {
        // hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null
        @JvmStatic
        fun dispatch(a: Int, b: Int, c: Int, d: Int, e: Int, f: Int, args: Array<Any?>): Any? = null
    }

    /**
     * How results of the ID are fetched: ACCURATE waits until the server has finished processing.
     */
    enum class IDResultsFetchMode {
        FAST,
        ACCURATE
    }

    /**
     * The data the server read from the ID.
     */
    class OCRData(
        @JvmField val fullName: String?,
        @JvmField val birthDate: String?,
        @JvmField val gender: String?,
        @JvmField val address: String?,
        @JvmField val cic: String?,
        @JvmField val extendedOcrJsonData: Map<String, Any>?
    ) {
        constructor(response: ResponseOCRData) : this(
            response.fullName,
            response.birthDate,
            response.gender,
            response.address,
            response.cic,
            response.extendedOcrJsonData
        )

        companion object {
            /** What test mode reports: a result with no data read. */
            @JvmStatic
            fun createDummyInstance(): OCRData = OCRData("", "", "", "", "", emptyMap())
        }
    }

    /**
     * Session creation reaches listener first, then callback. Errors and cancellation go only to
     * callback, never to listener.
     */
    class WelcomeHelper(
        private val listener: OnboardingSessionListener,
        private val callback: InternalConfig
    ) :
        OnboardingSessionListener {

        override fun onOnboardingSessionCreated(
            id: String?,
            status: String?,
            token: String
        ) {
            listener.onOnboardingSessionCreated(id, status, token)
            callback.onOnboardingSessionCreated(id, status, token)
        }

        override fun onError(t: Throwable) {
            callback.onError(t)
        }

        override fun onUserCancelled() {
            callback.onUserCancelled()
        }

        companion object {
            @JvmField
            var randomSeed = 0

            @JvmField
            var seedIndex = 0

            // Draws a new random value only once every 6892026 calls and otherwise returns the cached one.
            @JvmStatic
            fun nextRandomSeed(): Int {
                // seedIndex starts at 0, so the first call always draws. Calls 2 through 6892026
                // return that same value, and call 6892027 draws again.
                if (seedIndex % 6892026 == 0) {
                    val random = Random()
                    randomSeed = random.nextInt()
                }
                seedIndex += 1
                return randomSeed
            }
        }

    }

    /**
     * Sets up the SDK for the onboarding server at [apiUrl]. The one instance is kept for the
     * whole process; see [getInstance].
     */
    class Builder(private val application: Application, private val apiUrl: String) {
        fun build(): IncodeWelcome {
            require(apiUrl.isNotBlank()) { "The API URL cannot be empty" }
            val welcome = IncodeWelcome()
            welcome.application = application
            welcome.apiUrl = apiUrl
            try {
                Constants.BASE_URL = apiUrl
                // The instance is published first: the dependency graph hands it to the screens.
                currentInstance = welcome
                // The Dagger graph makes the repositories the Koin graph hands out.
                val baseComponent = DaggerBaseComponent.builder()
                    .applicationModule(ApplicationModule(application))
                    .networkModule(NetworkModule(null, false))
                    .build()
                welcome.incodeWelcomeRepositoryComponent = DaggerIncodeWelcomeRepositoryComponent.builder()
                    .incodeWelcomeRepositoryModule(IncodeWelcomeRepositoryModule(false))
                    .baseComponent(baseComponent)
                    .build()
                welcome.delayedOnboardingRepositoryComponent = DaggerDelayedOnboardingRepositoryComponent.builder()
                    .delayedOnboardingRepositoryModule(DelayedOnboardingRepositoryModule())
                    .baseComponent(baseComponent)
                    .build()
                IncodeKoin.start(application)
                welcome.incodeWelcomeRepository = IncodeKoin.koinApplication!!.koin.get()
            } catch (e: LinkageError) {
                // A class of the SDK could not load (its constants read tables this build lacks): the start failed.
                currentInstance = null
                throw IllegalStateException("The SDK could not start", e)
            }
            return welcome
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Custom methods for onboarding
    ///////////////////////////////////////////////////////////////////////////
    companion object {
        const val INTERVIEW_TOKEN = "INTERVIEW_TOKEN"
        private const val SPOOF_ERROR_CODE = 13

        @Volatile
        private var currentInstance: IncodeWelcome? = null

        /**
         * @throws IllegalStateException before [Builder.build] has run
         */
        @JvmStatic
        fun getInstance(): IncodeWelcome =
            currentInstance ?: throw IllegalStateException("IncodeWelcome is not initialized; build it with IncodeWelcome.Builder first")

        /** The same as [getInstance], for Kotlin callers. */
        @get:JvmName("requireInstance")
        val instance: IncodeWelcome
            get() = getInstance()

        @JvmStatic
        fun isInitialized(): Boolean = currentInstance != null

        /** The screen-capture permission the user gave for recording; cleared when a recording ends. */
        @JvmStatic
        var recordingPermissionData: ActivityResult? = null

        /**
         * Deletes the captures and session data the SDK keeps on the device.
         */
        @JvmStatic
        fun deleteUserLocalData(context: Context) {
            currentInstance?.incodeWelcomeRepository?.clearLocalData()
        }
    }

    fun generateSimpleCaptureMetadata(): AssetInfoRequest {
        return AssetInfoRequest.MetadataBuilder().build()
    }

    // activityArray holds the names of the tracked activities present in the activity stack
    var activityArray = ArrayList<String>()

    /**
     * Removes only the first matching entry, and ignores a name that is absent.
     */
    private fun removeFromActivityArray(activityName: String) {
        if (activityArray.indexOf(activityName) != -1)
            activityArray.removeAt(activityArray.indexOf(activityName))
    }

    private fun resetActivityArray() {
        activityArray.clear()
    }

    /**
     * Does nothing unless the active module is a VideoCaptureModel. A null handler or a missing
     * active module also returns early.
     */
    private fun stopCaptureIfNeeded() {
        val activeNonUiModel = nonUiHandler?.activeModule
                ?: return

        when (activeNonUiModel) {
            is VideoCaptureModel -> {}
            else -> return
        }

        removeFromActivityArray(ScanActivity::class.java.simpleName)
        removeFromActivityArray(ConsentActivity::class.java.simpleName)
        resetActivityArray()
        activeContainerActivitiesCounter = 0
        lastExternalActivity = ""
    }

    // called when the user cancels or the flow ends with an error
    private fun stopActivityStackTracking() {
        nonUiHandler?.cleanup()
        stopCaptureIfNeeded()
        // These resets always happen, even when stopCaptureIfNeeded returned early.
        activeContainerActivitiesCounter = 0
        activityArray.clear()
        lastExternalActivity = ""
    }

    // called when the onboarding process ends with an error or is cancelled by the user
    private fun clearStoredOnboardingState() {
        // Called only on error and cancellation, so after a success the flag keeps its value into
        // the next start.
        captureMetadataSentForThisSession = false
    }

    internal fun hideTransitionLoader() {
        nonUiHandler?.requestHideLoader()
    }
}
