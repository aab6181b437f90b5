package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * The document side a frame shows. The ID-type keys the analysis reports (which tell a passport)
 * are hidden in IdCaptureMapper, which stays out of the build, so only the side is read here.
 */
fun getDocumentType(captureInfo: CaptureInfo): DocumentType = documentTypeOf(captureInfo.side)

fun DocumentAnalysisEvent.IdTypeExtracted.getDocumentType(): DocumentType = documentTypeOf(side)

private fun documentTypeOf(side: Side?): DocumentType = when (side) {
    Side.BACK -> DocumentType.BACK_ID
    Side.FRONT -> DocumentType.FRONT_ID
    null -> DocumentType.NONE
}
