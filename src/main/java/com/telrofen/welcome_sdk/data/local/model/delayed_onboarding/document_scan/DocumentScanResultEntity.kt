/*
 * Holds the outcome of one document scan: a success flag, the document type, two optional string
 * maps of OCR data and an error text, keyed by its own id and a scan id. As a plain class, not a
 * data class, it gets value equality, hashing and text form only from the overrides here, each
 * covering all seven fields. Every argument except documentType and error has a default, so those
 * two must always be passed, even as null.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

class DocumentScanResultEntity(
    val id: Long = 0L,
    val documentScanId: Long = 0L,
    val isSuccess: Boolean = false,
    val documentType: DocumentType?,
    val documentScanOcrData: Map<String, String>? = null,
    val documentScanExtendedOcrData: Map<String, String>? = null,
    val error: String?,
) {

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + documentScanId.hashCode()
        result = 31 * result + isSuccess.hashCode()
        result = 31 * result + (documentType?.hashCode() ?: 0)
        // Both a null map and an empty map add 0 here, but equals still tells them apart.
        result = 31 * result + (documentScanOcrData?.hashCode() ?: 0)
        result = 31 * result + (documentScanExtendedOcrData?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(
        other: Any?,
    ): Boolean = when {
        this === other -> true
        other !is DocumentScanResultEntity -> false
        id != other.id -> false
        documentScanId != other.documentScanId -> false
        isSuccess != other.isSuccess -> false
        documentType != other.documentType -> false
        // Maps compare by their entries, so separately built maps with the same pairs count as
        // equal.
        documentScanOcrData != other.documentScanOcrData -> false
        documentScanExtendedOcrData != other.documentScanExtendedOcrData -> false
        error != other.error -> false
        else -> true
    }

    override fun toString(): String {
        return "DocumentScanResultEntity(" +
                "id=$id, " +
                "documentScanId=$documentScanId, " +
                "isSuccess=$isSuccess, documentType=$documentType, " +
                "documentScanOcrData=$documentScanOcrData, " +
                "documentScanExtendedOcrData=$documentScanExtendedOcrData, " +
                "error=$error" +
                ")"
    }
}
