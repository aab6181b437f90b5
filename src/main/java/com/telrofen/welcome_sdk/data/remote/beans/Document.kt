/*
 * Pairs a document reference with its URL as an immutable value whose equality and hash use both
 * strings.
 */
package com.telrofen.welcome_sdk.data.remote.beans

class Document(
    val documentRef: String,
    val documentUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) return false

        if (documentRef != other.documentRef) return false
        if (documentUrl != other.documentUrl) return false

        return true
    }

    /**
     * The hash mixes the two fields with the multiplier 31, so equal documents always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = documentRef.hashCode()
        result = 31 * result + documentUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "Document(documentRef=$documentRef, documentUrl=$documentUrl)"
    }
}
