package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentStageInput

/**
 * A step of the document analysis; it reads the frame's [DocumentStageInput].
 */
abstract class DocumentStage : Stage<DocumentAnalysisEvent> {
    abstract fun perform(input: DocumentStageInput, logger: (String) -> Unit): Stage.Result<DocumentAnalysisEvent>
}
