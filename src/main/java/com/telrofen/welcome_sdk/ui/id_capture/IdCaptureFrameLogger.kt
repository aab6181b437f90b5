package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Keeps a log of the analysed frames of a capture (side, what the analysis found, blur) and sends
 * it as one report of the ID module once [BATCH_SIZE] frames are logged, or at once when asked
 * (the last frame of a capture).
 */
class IdCaptureFrameLogger(private val repository: IncodeWelcomeRepository) {

    private val frames = mutableListOf<String>()

    fun addFrameLogAndSendConditionally(
        documentType: DocumentType,
        captureInfo: CaptureInfo,
        event: DocumentAnalysisEvent,
        forceSend: Boolean,
    ) {
        val entry = "${documentType.name}:${event::class.java.simpleName}:${captureInfo.side ?: ""}:${captureInfo.blur ?: ""}"
        val batch = synchronized(frames) {
            frames.add(entry)
            if (forceSend || frames.size >= BATCH_SIZE) frames.toList().also { frames.clear() } else null
        }
        batch?.let {
            EventUtils.supportSendEvent(repository, "frameLog", Modules.ID, hashMapOf("frames" to it.joinToString(";")))
        }
    }

    companion object {
        private const val BATCH_SIZE = 10
    }
}
