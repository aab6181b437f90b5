/*
 * Submits consent for a document: it builds a JSON body holding the document reference and sends
 * it as application/json through RemoteDataSource.b with the stored value, returning the response
 * flow.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.local.LocalStore
import com.telrofen.welcome_sdk.data.remote.ApiResult
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.beans.ConsentBean
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private suspend fun fetchFlow(documentRef: String): Flow<ApiResult<ConsentBean>?>? {
    val body = JSONObject().apply {
        putOpt("documentRef", documentRef)
        // Consent is always sent as true; this function has no refusal path.
        putOpt("userConsented", true)
    }.toString().toRequestBody("application/json".toMediaType())
    return RemoteDataSource.b(LocalStore.e(), body)
}
