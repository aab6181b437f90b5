package com.telrofen.welcome_sdk.ui.camera.id_validation.base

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
    OTHER_DOCUMENT_3
}
