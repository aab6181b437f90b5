/*
 * Each override hands its arguments on unchanged in a one-line call, so with a null listener every
 * callback quietly does nothing and no error is raised. The wrapper adds no filtering or
 * reordering: callbacks reach the host in the same order the flow makes them.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.InterviewEventResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanController
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.NonUiSelfieScanController

/**
 * Forwards every callback of a flow started with [IncodeWelcome.start] to the host's listener,
 * when it gave one. Subclasses add their own handling and call super to forward.
 */
internal open class OnboardingListenerWrapper(
    private val listener: IncodeWelcome.OnboardingListener?,
    val isCaptureOnlyMode: Boolean
) : IncodeWelcome.OnboardingListener() {
    /**
     * The id and status may be null and are passed on as null; only the token is always present.
     */
    override fun onOnboardingSessionCreated(id: String?, status: String?, token: String) {
        listener?.onOnboardingSessionCreated(id, status, token)
    }

    override fun onIdFrontCompleted(result: IdScanResult) {
        listener?.onIdFrontCompleted(result)
    }

    override fun onIdBackCompleted(result: IdScanResult) {
        listener?.onIdBackCompleted(result)
    }

    override fun onIdProcessed(result: IdProcessResult) {
        listener?.onIdProcessed(result)
    }

    override fun onSelfieScanCompleted(result: SelfieScanResult) {
        listener?.onSelfieScanCompleted(result)
    }

    override fun onFaceMatchCompleted(result: FaceMatchResult) {
        listener?.onFaceMatchCompleted(result)
    }

    override fun onCombinedConsentCompleted(result: CombinedConsentResult) {
        listener?.onCombinedConsentCompleted(result)
    }

    override fun onIdScanReady(controller: NonUiIdScanController) {
        listener?.onIdScanReady(controller)
    }

    override fun onSelfieScanReady(controller: NonUiSelfieScanController) {
        listener?.onSelfieScanReady(controller)
    }

    override fun onOnboardingSectionCompleted(section: String) {
        listener?.onOnboardingSectionCompleted(section)
    }

    @Deprecated("Use onEvent(eventResult: InterviewEventResult) instead.")
    override fun onEvent(event: Event, params: HashMap<String, Any>?) {
        // This suppresses the deprecation warning that calling the deprecated overload on the
        // listener would otherwise raise here.
        @Suppress("DEPRECATION")
        listener?.onEvent(event, params)
    }

    /**
     * Neither onEvent form is turned into the other, so the host gets whichever form the flow
     * actually calls.
     */
    override fun onEvent(eventResult: InterviewEventResult) {
        listener?.onEvent(eventResult)
    }

    override fun onSuccess() {
        listener?.onSuccess()
    }

    /**
     * The throwable reaches the host as it is, with no logging or wrapping.
     */
    override fun onError(error: Throwable) {
        listener?.onError(error)
    }

    /**
     * Cancellation is passed on as its own outcome, not as an error through onError.
     */
    override fun onUserCancelled() {
        listener?.onUserCancelled()
    }
}
