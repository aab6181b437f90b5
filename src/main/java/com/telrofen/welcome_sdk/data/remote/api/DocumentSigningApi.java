/*
 * Declares the document-signing endpoints as Kotlin suspend functions for Retrofit. Each method
 * takes a trailing Continuation, so from Java it returns Object: either the finished ResponseBody
 * or the coroutine suspension marker. When it suspends, the body is delivered later through the
 * continuation.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DocumentSigningApi {

    @POST("omni/es/generateDocumentUploadUrl")
    Object generateDocumentUploadUrl(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            Continuation<? super ResponseBody> continuation
    );

    /**
     * The RequestBody's own media type becomes the Content-Type header, because nothing else here
     * sets one.
     */
    @POST("omni/es/process/sign")
    Object signDocument(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body,
            Continuation<? super ResponseBody> continuation
    );

    @GET("omni/es/documents/signed")
    Object getSignedDocuments(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            Continuation<? super ResponseBody> continuation
    );

    @POST("omni/es/process/signQes")
    Object signQes(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Body RequestBody body,
            Continuation<? super ResponseBody> continuation
    );

    @GET("omni/es/documents/unsigned")
    Object getUnsignedDocuments(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            Continuation<? super ResponseBody> continuation
    );

    /**
     * Unlike the other five methods in this interface, this one sends no hardware-id header, only
     * the body.
     */
    @POST("omni/start")
    Object startOmniSession(@Body RequestBody body, Continuation<? super ResponseBody> continuation);
}
