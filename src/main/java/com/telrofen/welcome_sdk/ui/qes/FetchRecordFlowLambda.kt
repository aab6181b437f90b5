/*
 * Builds the flow of upload-URL results by passing the value read from LocalStore.e to
 * RemoteDataSource.b; the flow type is nullable.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.LocalStore
import com.telrofen.welcome_sdk.data.remote.ApiResult
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import kotlinx.coroutines.flow.Flow

private suspend fun fetchFlow(): Flow<ApiResult<ResponseDocumentUploadUrl>?>? =
    RemoteDataSource.b(LocalStore.e())
