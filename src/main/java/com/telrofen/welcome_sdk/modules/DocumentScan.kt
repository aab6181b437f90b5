/*
 * Configures a supporting-document capture step through its Builder, whose values are copied once
 * into the built module.
 */
package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Captures a supporting document (a proof of address or another document) of [documentType].
 */
class DocumentScan private constructor(builder: Builder) : BaseModule(Modules.DOCUMENT_CAPTURE) {

    val documentType: DocumentType = builder.documentType
    val showTutorials: Boolean = builder.showTutorials

    class Builder {
        /**
         * A fresh Builder gives OTHER_DOCUMENT_1 with tutorials shown, and setter calls made after
         * build() leave modules already built unchanged.
         */
        internal var documentType: DocumentType = DocumentType.OTHER_DOCUMENT_1
        internal var showTutorials: Boolean = true

        fun setDocumentType(documentType: DocumentType) = apply { this.documentType = documentType }

        fun setShowTutorials(showTutorials: Boolean) = apply { this.showTutorials = showTutorials }

        fun build(): DocumentScan = DocumentScan(this)
    }
}
