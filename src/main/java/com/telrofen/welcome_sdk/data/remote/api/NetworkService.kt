package com.telrofen.welcome_sdk.data.remote.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The document-signing calls of [DocumentSigningApi] as suspend functions, as the signing flows
 * call them (Kotlin can't call the Java interface's continuation-taking methods as such).
 */
interface NetworkService {

    @POST("omni/es/generateDocumentUploadUrl")
    suspend fun generateDocumentUploadUrl(@Header("X-Incode-Hardware-Id") incodeHardwareId: String): ResponseBody

    @POST("omni/es/process/sign")
    suspend fun signDocument(@Header("X-Incode-Hardware-Id") incodeHardwareId: String, @Body body: RequestBody): ResponseBody

    @GET("omni/es/documents/signed")
    suspend fun getSignedDocuments(@Header("X-Incode-Hardware-Id") incodeHardwareId: String): ResponseBody

    @GET("omni/es/documents/unsigned")
    suspend fun getUnsignedDocuments(@Header("X-Incode-Hardware-Id") incodeHardwareId: String): ResponseBody
}
