package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** The document a frame shows: a passport when the ID type read says so, else the side seen. */
fun getDocumentType(captureInfo: CaptureInfo): DocumentType = documentTypeOf(captureInfo.idType, captureInfo.side)

fun DocumentAnalysisEvent.IdTypeExtracted.getDocumentType(): DocumentType = documentTypeOf(idType, side)

private fun documentTypeOf(idType: String?, side: Side?): DocumentType = when {
    idType == IdScanResult.PASSPORT_TYPE_OF_ID -> DocumentType.PASSPORT
    side == Side.BACK -> DocumentType.BACK_ID
    side == Side.FRONT -> DocumentType.FRONT_ID
    else -> DocumentType.NONE
}
