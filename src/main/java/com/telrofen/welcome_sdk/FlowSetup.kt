package com.telrofen.welcome_sdk

/**
 * How the scans of a flow started with [IncodeWelcome.start] behave. [setUpConfig] gives the
 * defaults; the host may override each of them.
 */
class FlowSetup private constructor(val overridesScanConfig: Boolean) {
    var ocrModuleWaitSeconds = 8
    var requiresUserConsent = true
    var waitUserConsentAcceptance = false
    var isCaptureVideoEnabled = true
    var isCaptureOnlyMode = false
    var isLivenessOnlyReportModeActive = false

    companion object {
        /**
         * @param overridesScanConfig whether this setup overrides the scans' own configuration
         */
        @JvmStatic
        fun setUpConfig(overridesScanConfig: Boolean): FlowSetup = FlowSetup(overridesScanConfig)
    }
}
