package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import com.telrofen.welcome_sdk.modules.IdScan

/**
 * The document a capture screen is taking: a side of an ID, a passport, a digital ID, or one of
 * the supporting documents.
 */
enum class DocumentType {
    NONE,
    FRONT_ID,
    BACK_ID,
    PASSPORT,
    DIGITAL_ID,
    ADDRESS_STATEMENT,
    PAYMENT_PROOF,
    MEDICAL_DOC,
    OTHER_DOCUMENT_1,
    OTHER_DOCUMENT_2,
    OTHER_DOCUMENT_3;

    /** The kind of ID scan this document is captured by. */
    fun toIdType(): IdScan.IdType = when (this) {
        PASSPORT -> IdScan.IdType.PASSPORT
        DIGITAL_ID -> IdScan.IdType.DIGITAL_ID
        else -> IdScan.IdType.ID
    }
}
