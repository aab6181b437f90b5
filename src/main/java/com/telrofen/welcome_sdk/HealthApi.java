/*
 * Declares the Retrofit GET call to the relative path health, sending the API key and the version
 * as request headers.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface HealthApi {

    @GET("health")
    Observable<ResponseBody> getHealth(@Header("x-api-key") String key, @Header("api-version") String version);
}
