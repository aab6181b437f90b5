/*
 * Holds one scanned document's stored record (id, optional path, type and MIME type, and
 * completion and sync flags), with equality, hashing and text form written out by hand over all
 * six fields.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

data class DocumentScanEntity(val documentId: Long, val documentPath: String?, val documentType: DocumentType?, val mimeType: String?, val isCompleted: Boolean, val isSynced: Boolean) {
    override fun hashCode(): Int {

        // Folds the fields in declaration order with multiplier 31, and each null field adds 0.
        // Any two entities that equals finds equal therefore get the same hash.
        return ((((this.documentId.hashCode() * 31 + (this.documentPath?.hashCode() ?: 0)) * 31 + (this.documentType?.hashCode() ?: 0)) * 31 + (this.mimeType?.hashCode() ?: 0)) * 31 + this.isCompleted.hashCode()) * 31 + this.isSynced.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null or any other type makes the result false rather than throwing.
        val entity = other as? DocumentScanEntity ?: return false
        if (this.documentId != entity.documentId) {
            return false
        } else if (this.documentPath != entity.documentPath) {
            return false
        } else if (this.documentType != entity.documentType) {
            return false
        } else if (this.mimeType != entity.mimeType) {
            return false
        } else if (this.isCompleted != entity.isCompleted) {
            return false
        } else if (this.isSynced != entity.isSynced) {
            return false
        } else {
            return true
        }
    }

    override fun toString(): String {
        val id = this.documentId
        val path = this.documentPath
        // The id appears under the label "id", not "documentId", so the printed label differs from
        // the property name.
        return ("DocumentScanEntity(id=$id, documentPath=$path, documentType=${this.documentType}, mimeType=${this.mimeType}, isCompleted=${this.isCompleted}, isSynced=${this.isSynced})")
    }
}
