/*
 * Declares RxJava Retrofit calls for reading interviewer information and for joining or polling a
 * named conference queue. Each call sends the hardware-id header and emits the raw ResponseBody,
 * leaving parsing to the caller.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface InterviewerQueueApi {
    @GET("omni/get/interviewer-info")
    Observable<ResponseBody> getInterviewerInfo(@Header("X-Incode-Hardware-Id") String incodeHardwareId);

    /**
     * queueName is URL-encoded into the query string; a null queueName is left out of the URL
     * entirely.
     */
    @PUT("omni/queue/conference/add")
    Observable<ResponseBody> addToConferenceQueue(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("queueName") String queueName,
            @Body RequestBody body
    );

    @GET("omni/queue/conference/index")
    Observable<ResponseBody> getConferenceQueueIndex(
            @Header("X-Incode-Hardware-Id") String incodeHardwareId,
            @Query("queueName") String queueName
    );
}
