package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * Takes a selfie of the user with the front camera and checks it for liveness.
 */
class SelfieScan private constructor(builder: Builder) : BaseModule(Modules.SELFIE) {

    val showTutorials: Boolean = builder.showTutorials
    /** Whether the scan waits until the tutorial has been watched before the camera starts. */
    val waitForTutorials: Boolean = builder.waitForTutorials
    val maskCheckEnabled: Boolean = builder.maskCheckEnabled
    val lensesCheckEnabled: Boolean = builder.lensesCheckEnabled
    val headCoverCheckEnabled: Boolean = builder.headCoverCheckEnabled
    val closedEyesCheckEnabled: Boolean = builder.closedEyesCheckEnabled
    val isStreamFramesEnabled: Boolean = builder.streamFramesEnabled
    val autoCaptureTimeout: Int = builder.autoCaptureTimeout
    val captureAttempts: Int = builder.captureAttempts
    val isAssistedOnboardingEnabled: Boolean = builder.assistedOnboardingEnabled

    override fun isRecordingSupported(): Boolean = true

    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        verifyAddAndProcessDataNotAfterApprove(modules)
    }

    class Builder {
        internal var showTutorials: Boolean = true
        internal var waitForTutorials: Boolean = false
        internal var maskCheckEnabled: Boolean = false
        internal var lensesCheckEnabled: Boolean = true
        internal var headCoverCheckEnabled: Boolean = false
        internal var closedEyesCheckEnabled: Boolean = false
        internal var streamFramesEnabled: Boolean = false
        internal var autoCaptureTimeout: Int = DEFAULT_AUTO_CAPTURE_TIMEOUT
        internal var captureAttempts: Int = DEFAULT_CAPTURE_ATTEMPTS
        internal var assistedOnboardingEnabled: Boolean = false

        fun setShowTutorials(showTutorials: Boolean) = apply { this.showTutorials = showTutorials }
        fun setWaitForTutorials(waitForTutorials: Boolean) = apply { this.waitForTutorials = waitForTutorials }
        fun setMaskCheckEnabled(enabled: Boolean) = apply { this.maskCheckEnabled = enabled }
        fun setLensesCheckEnabled(enabled: Boolean) = apply { this.lensesCheckEnabled = enabled }
        fun setStreamFramesEnabled(enabled: Boolean) = apply { this.streamFramesEnabled = enabled }
        fun setAutoCaptureTimeout(autoCaptureTimeout: Int) = apply { this.autoCaptureTimeout = autoCaptureTimeout }
        fun setCaptureAttempts(captureAttempts: Int) = apply { this.captureAttempts = captureAttempts }
        fun setAssistedOnboardingEnabled() = apply { this.assistedOnboardingEnabled = true }

        fun build(): SelfieScan = SelfieScan(this)
    }

    companion object {
        const val DEFAULT_AUTO_CAPTURE_TIMEOUT = 16
        const val DEFAULT_CAPTURE_ATTEMPTS = 3
    }
}
