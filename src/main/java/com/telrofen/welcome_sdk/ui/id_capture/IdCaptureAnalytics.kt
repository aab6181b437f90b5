package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import timber.log.Timber

/**
 * Reports what happens on the ID capture screen as events of the ID module: the user's clicks,
 * the steps the screen goes through, the switch to manual capture and each finished upload, which
 * carries the analysis feedback ([storeEventValue]) gathered while capturing that side.
 */
class IdCaptureAnalytics(private val repository: IncodeWelcomeRepository) {

    private val eventValues = mutableListOf<String>()

    fun handleCaptureUiEvent(event: IdCaptureUiEvent) {
        send(event::class.java.simpleName, hashMapOf())
    }

    /** Keeps one piece of feedback (for example "blur") for the next upload report. */
    fun storeEventValue(value: String) {
        synchronized(eventValues) { eventValues.add(value) }
    }

    fun sendSwitchToManualEvent(documentType: DocumentType, idCategory: IdCategory, idType: IdScan.IdType) {
        val event = if (documentType == DocumentType.BACK_ID) {
            Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
        } else {
            Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
        }
        EventUtils.sendEvent(
            repository, event, Modules.ID,
            hashMapOf<String, Any>("idCategory" to idCategory.name, "idType" to idType.name)
        )
    }

    /** A step change is reported once, when the screen's step differs from the previous one. */
    fun trackUIStateUpdateIfNeeded(oldState: CaptureUiState, newState: CaptureUiState) {
        if (oldState.descriptor != newState.descriptor) {
            send(newState.descriptor.name, hashMapOf("documentType" to newState.captureFrameSpec.documentType.name))
        }
    }

    fun sendCaptureFrameDetected(event: DocumentAnalysisEvent.BoundsDetected) {
        send("captureFrameDetected", hashMapOf("side" to event.side.name))
    }

    fun sendFirstClassification(event: DocumentAnalysisEvent.IdTypeExtracted) {
        send("firstClassification", hashMapOf("idType" to (event.idType ?: ""), "side" to (event.side?.name ?: "")))
    }

    /** Reports the uploaded side with the feedback stored since the last upload, then forgets it. */
    fun sendUploadComplete(documentType: DocumentType) {
        val values = synchronized(eventValues) { eventValues.toList().also { eventValues.clear() } }
        send("uploadComplete", hashMapOf("documentType" to documentType.name, "feedback" to values.joinToString(",")))
    }

    private fun send(name: String, values: HashMap<String, Any>) {
        Timber.d("ID capture event %s %s", name, values)
        EventUtils.supportSendEvent(repository, name, Modules.ID, values)
    }
}
