/*
 * Configures the face-authentication step through a Builder whose setters chain, and build()
 * copies their values into read-only properties, so changing the builder afterwards leaves built
 * modules as they were. The class keeps BaseModule's default verifyConfiguration, which places no
 * constraint on where the step sits in the flow.
 */
package com.telrofen.welcome_sdk.modules

/**
 * Authenticates a returning user by a selfie; the settings tune the capture and its checks.
 */
class FaceAuthentication private constructor(builder: Builder) : BaseModule(Modules.AUTHENTICATION) {

    val isShowTutorials: Boolean = builder.showTutorials
    val autoCaptureTimeout: Int = builder.autoCaptureTimeout
    val captureAttempts: Int = builder.captureAttempts
    val isEyesClosedCheckEnabled: Boolean = builder.eyesClosedCheckEnabled
    val isHeadCoverCheckEnabled: Boolean = builder.headCoverCheckEnabled
    val isLensesCheckEnabled: Boolean = builder.lensesCheckEnabled
    val isMaskCheckEnabled: Boolean = builder.maskCheckEnabled

    class Builder {
        internal var showTutorials: Boolean = true
        /**
         * The timeout and attempt count start from SelfieScan's defaults, and any Int set later,
         * including zero or a negative number, is stored as given.
         */
        internal var autoCaptureTimeout: Int = SelfieScan.DEFAULT_AUTO_CAPTURE_TIMEOUT
        internal var captureAttempts: Int = SelfieScan.DEFAULT_CAPTURE_ATTEMPTS
        internal var eyesClosedCheckEnabled: Boolean = false
        internal var headCoverCheckEnabled: Boolean = false
        /**
         * The lenses check starts enabled, and the eyes-closed, head-cover and mask checks stay
         * off unless their setters turn them on.
         */
        internal var lensesCheckEnabled: Boolean = true
        internal var maskCheckEnabled: Boolean = false

        fun setShowTutorials(show: Boolean) = apply { this.showTutorials = show }
        fun setAutoCaptureTimeout(timeout: Int) = apply { this.autoCaptureTimeout = timeout }
        fun setCaptureAttempts(attempts: Int) = apply { this.captureAttempts = attempts }
        fun setEyesClosedCheckEnabled(enabled: Boolean) = apply { this.eyesClosedCheckEnabled = enabled }
        fun setHeadCoverCheckEnabled(enabled: Boolean) = apply { this.headCoverCheckEnabled = enabled }
        fun setLensesCheckEnabled(enabled: Boolean) = apply { this.lensesCheckEnabled = enabled }
        fun setMaskCheckEnabled(enabled: Boolean) = apply { this.maskCheckEnabled = enabled }

        fun build(): FaceAuthentication = FaceAuthentication(this)
    }
}
