/*
 * Obtains a flow of document results by passing the value read from LocalStore.e straight to
 * RemoteDataSource.a.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.LocalStore
import com.telrofen.welcome_sdk.data.remote.ApiResult
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import kotlinx.coroutines.flow.Flow

private suspend fun fetchFlow(): Flow<ApiResult<ResponseDocuments>?>? =
    RemoteDataSource.a(LocalStore.e())
