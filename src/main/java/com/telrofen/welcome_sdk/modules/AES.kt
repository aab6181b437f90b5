package com.telrofen.welcome_sdk.modules

/**
 * An optional module: the user signs the flow's documents with an advanced electronic signature; the
 * settings say whether the user may upload a document of their own and download the signed ones.
 */
class AES private constructor(builder: Builder) : BaseModule(Modules.AE_SIGNATURE) {

    val isUploadDocument: Boolean = builder.uploadDocument
    val isDownloadDocument: Boolean = builder.downloadDocument

    class Builder {
        internal var uploadDocument: Boolean = false
        internal var downloadDocument: Boolean = false

        fun setUploadDocument(uploadDocument: Boolean) = apply { this.uploadDocument = uploadDocument }
        fun setDownloadDocument(downloadDocument: Boolean) = apply { this.downloadDocument = downloadDocument }

        fun build(): AES = AES(this)
    }
}
