package com.telrofen.welcome_sdk.ui.aes

/** Requests the upload URL flow for the stored token. */
internal class TokenFlowLambda {
    suspend fun runFlow(): kotlinx.coroutines.flow.Flow<com.telrofen.welcome_sdk.data.remote.ApiResult<com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl?>> {
        // The token is read from LocalStore on each call, not kept here.
        return com.telrofen.welcome_sdk.data.remote.RemoteDataSource.getUploadUrl(com.telrofen.welcome_sdk.data.local.LocalStore.getToken())
    }
}
