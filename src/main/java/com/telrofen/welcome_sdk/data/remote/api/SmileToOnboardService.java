/*
 * Declares the onboarding session's calls as RxJava Retrofit methods, each giving the raw
 * ResponseBody: start and feature config as a Single, the ID steps and finish as Observables.
 * Every call but start names the session by the X-Incode-Hardware-Id header; start sends whatever
 * headers its caller puts in the map.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

/** The onboarding server's endpoints, answered as raw bodies that the beans parse. */
public interface SmileToOnboardService {

    @POST("omni/start")
    Single<ResponseBody> startOnboarding(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("omni/get/ocr-data")
    Observable<ResponseBody> getOCRData(@Header("X-Incode-Hardware-Id") String token);

    /**
     * The idType query travels with the image body; addBackId sends the same pair for the reverse
     * side.
     */
    @POST("omni/add/front-id")
    Observable<ResponseBody> addFrontId(@Header("X-Incode-Hardware-Id") String token, @Query("idType") String idType,
                                        @Body RequestBody body);

    @POST("omni/add/back-id")
    Observable<ResponseBody> addBackId(@Header("X-Incode-Hardware-Id") String token, @Query("idType") String idType,
                                       @Body RequestBody body);

    @POST("omni/process/id")
    Observable<ResponseBody> processId(@Header("X-Incode-Hardware-Id") String token, @Body RequestBody body);

    /**
     * IdSummary.parse reads this body.
     */
    @GET("omni/get/id-summary")
    Observable<ResponseBody> getIdSummary(@Header("X-Incode-Hardware-Id") String token);

    /**
     * ConfigResponse holds this answer's switches.
     */
    @GET("omni/feature-config")
    Single<ResponseBody> getFeatureConfig(@Header("X-Incode-Hardware-Id") String token);

    /**
     * OnboardingCompletion.parse reads this body into the session's final status.
     */
    @GET("omni/finish-status")
    Observable<ResponseBody> finishOnboarding(@Header("X-Incode-Hardware-Id") String token);
}
