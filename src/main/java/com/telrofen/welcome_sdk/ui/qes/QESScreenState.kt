/*
 * Lists the screen's states as a sealed hierarchy, mostly singletons grouped by step: fetching
 * unsigned documents, generating an upload link, uploading, fetching signed documents and signing.
 * Each in-progress state also implements LastAPICallState.
 */
package com.telrofen.welcome_sdk.ui.qes

internal sealed class QESScreenState {
    object UploadDocument: QESScreenState()

    object EmptyState: QESScreenState()

    object FetchingUnsignedDocuments: QESScreenState(), LastAPICallState

    object FetchingUnsignedDocumentsFailed: QESScreenState()

    object UnsignedDocumentsFetched: QESScreenState()

    /**
     * Among these states, only the in-progress ones implement LastAPICallState and can be carried
     * here.
     */
    class NoInternetConnection(val lastAPICall: LastAPICallState): QESScreenState()

    object GeneratingUploadLink: QESScreenState(), LastAPICallState

    object GeneratingUploadLinkFailed: QESScreenState()

    object GeneratingUploadLinkSuccess: QESScreenState()

    object UploadingDocument: QESScreenState(), LastAPICallState

    object UploadingFailed: QESScreenState()

    object UploadingSuccess: QESScreenState()

    object FetchingSignedDocuments: QESScreenState(), LastAPICallState

    object FetchingSignedDocumentsFailed: QESScreenState()

    object SignedDocumentsFetched: QESScreenState()

    object SigningDocument: QESScreenState(), LastAPICallState

    object SigningFailed: QESScreenState()

    object SigningSuccess: QESScreenState()
}
