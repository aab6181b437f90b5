/*
 * Registers the Koin factories for ID capture: view models, repositories, the auto-capture timeout
 * handler, analytics, the document analyzer and document cameras, each built anew on every
 * request. Screen-level objects come from the caller's parameters, while shared services are
 * resolved from the container. The capture view model's factory resolves one repository for its
 * scan and hands that same instance to the timeout handler through parametersOf.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.di.GlobalScopeQualifierHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IncodeCameraProvider
import com.telrofen.welcome_sdk.ui.id_capture.DigitalIdRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

fun idCaptureModule() = module {
    // The caller must pass the screen state holder, scan and activity actions handler as
    // parameters, since params.get() looks them up by type.
    factory { params ->
        InitIdCaptureViewModel(
            permissionChecker = get(),
            analytics = get(),
            incodeWelcomeRepository = get(),
            digitalIdRepository = get(),
            incodeWelcome = get(),
            screenStateHolder = params.get(),
            idScan = params.get(),
            activityActionsHandler = params.get()
        )
    }

    factory { params ->
        val idScan = params.get<IdScan>()
        val idCaptureRepository = get<IdCaptureRepository> { parametersOf(idScan) }
        // With no IdType parameter and a scan whose idType is null, selectedIdType falls back to
        // IdScan.IdType.ID.
        IdCaptureViewModel(
            idCaptureRepository = idCaptureRepository,
            screenRecordingInitializer = params.get(),
            incodeCamera = params.get(),
            // The type chosen before the capture, else the scan's own
            selectedIdType = params.getOrNull<IdScan.IdType>() ?: idScan.idType ?: IdScan.IdType.ID,
            idScan = idScan,
            commonsHelper = params.get(),
            audioPermissionHandler = params.get(),
            analytics = get(),
            openTokBinder = get(),
            frameLogger = get(),
            talkBackUtil = get(),
            // The timeout handler shares this view model's repository instance
            autoCaptureTimeoutHandler = get { parametersOf(idScan, idCaptureRepository) },
        )
    }

    // The repository is taken from parameters, not the container, so asking for this handler
    // without both the scan and a repository fails.
    factory { params ->
        IdAutoCaptureTimeoutHandler(
            idScan = params.get(),
            analytics = get(),
            repo = params.get()
        )
    }

    // Each resolution creates a new repository, and its externalScope is the scope registered
    // under the global qualifier rather than one per screen.
    factory { params ->
        IdCaptureRepository(
            idScan = params.get(),
            incodeWelcome = get(),
            incodeWelcomeRepository = get(),
            externalScope = get<CoroutineScope>(GlobalScopeQualifierHolder.globalScopeQualifier)
        )
    }

    // Takes no parameters, so its scan arguments must already be registered in the container.
    factory<DigitalIdRepository> {
        DigitalIdRepository(
            digitalIdScanArgs = get(),
            incodeWelcome = get(),
            sessionManager = get(),
            delayedOnboardingRepository = get(),
            incodeWelcomeRepository = get(),
            deviceChecker = get(),
            externalScope = get<CoroutineScope>(GlobalScopeQualifierHolder.globalScopeQualifier)
        )
    }

    factoryOf(::IdCaptureAnalytics)

    // Read from the IncodeWelcome instance's repository component each time it is resolved, not
    // constructed here.
    factory<IdCaptureKitAndroid> {
        IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.idCaptureKitAndroid
    }

    // Returns whatever initOrNull gives, which may be null; its second argument comes from the
    // caller's parameters.
    factory { params ->
        DocumentAnalyzer.initOrNull(get(), params.get())
    }

    factory<IncodeCamera<DocumentAnalysisEvent>> { params ->
        IncodeCameraProvider.generateIncodeCameraForDocumentCapture(
            context = get(),
            lifecycleOwner = get(),
            // Null without the ID capture kit: the camera then runs for manual capture only
            analyzer = params.getOrNull()
        )
    }

    // Built the same way as the unqualified camera, but only callers asking with this qualifier
    // receive it.
    factory<IncodeCamera<DocumentAnalysisEvent>>(IncodeCameraProvider.QUALIFIER_DOCUMENT_ANALYSIS) { params ->
        IncodeCameraProvider.generateIncodeCameraForDocumentCapture(
            context = get(),
            lifecycleOwner = get(),
            analyzer = params.getOrNull()
        )
    }

    // factoryOf resolves every constructor argument from the container.
    factoryOf(::IdCaptureFrameLogger)
}
