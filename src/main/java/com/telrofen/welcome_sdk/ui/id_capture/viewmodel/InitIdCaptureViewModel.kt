package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.DigitalIdRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics

/**
 * The steps of the ID module before the capture (document choice, tutorial, camera permission,
 * digital ID upload), built by the ID capture Koin module for the screen of [idScan]. Only what
 * the build's callers use is written (the digital ID upload's repository): the step handlers
 * (handleDocumentSelected, handleTutorialContinueClicked, startPdfUpload, showError...) are not,
 * and their callers (InitIdCaptureEventHandler, InitIdCaptureExceptionHandler) stay out.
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
)
