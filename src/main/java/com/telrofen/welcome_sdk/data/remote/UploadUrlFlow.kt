/*
 * Wraps the upload-URL request for one document in a cold Flow, where each collection builds a
 * fresh UploadUrlNetworkFlow that makes the call and emits a single state.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UploadUrlFlow(private val documentId: String) {

    operator fun invoke(): Flow<NetworkCallState<ResponseDocumentUploadUrl>> {
        val remote = CoroutinesRemoteDataSource.instance
        val mapper = ResponseDocumentUploadUrl.mapper
        // Nothing runs until the flow is collected, and every collector starts its own network
        // call.
        return flow {
            UploadUrlNetworkFlow(mapper, documentId).collectTo(this)
        }
    }
}
