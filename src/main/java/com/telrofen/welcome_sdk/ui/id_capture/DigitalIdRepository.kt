package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionManager
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.modules.IdScan
import kotlinx.coroutines.CoroutineScope

/**
 * The data side of the digital ID path of the ID module (a PDF of the ID uploaded instead of a
 * camera capture), for the scan [digitalIdScanArgs]. Its upload (storeAndUpload, called by the
 * digital ID steps of InitIdCaptureViewModel) is not written yet: those steps stay out of the build.
 */
class DigitalIdRepository(
    val digitalIdScanArgs: IdScan,
    private val incodeWelcome: IncodeWelcome,
    private val sessionManager: SessionManager,
    private val delayedOnboardingRepository: DelayedOnboardingRepository,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val deviceChecker: DeviceEnvironmentChecker,
    private val externalScope: CoroutineScope,
)
