/*
 * Returns, without collecting it, the flow that getDocuments gives for the stored token.
 */
package com.telrofen.welcome_sdk.ui.aes

/** Requests the documents flow for the stored token. */
internal class ProfileFlowLambda {
    suspend fun runProfileFlow(): kotlinx.coroutines.flow.Flow<com.telrofen.welcome_sdk.data.remote.ApiResult<com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments?>> {
        // The token is read from LocalStore on each call and is not kept here.
        return com.telrofen.welcome_sdk.data.remote.RemoteDataSource.getDocuments(com.telrofen.welcome_sdk.data.local.LocalStore.getToken())
    }
}
