/*
 * Lazily builds one Retrofit service for the geocoding base URL and returns that same instance on
 * every later call. The OkHttp client gets a one-minute connect timeout and sixty-second read and
 * write timeouts. Responses are parsed by a lenient Gson converter, and the service is cached in
 * the companion's api field.
 */
package com.pelnoza.fitness.rest

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Api on the geocoding service (Api.getAddress: GET json?address&key&sensor), built once.
 */
class RetrofitClient {
    companion object {
        private const val GEOCODE_URL = "https://maps.googleapis.com/maps/api/geocode/"
        private var api: Api? = null

        fun getInstance(): Api {
            if (api == null) {
                val okHttpClient = OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
                api = Retrofit.Builder().baseUrl(GEOCODE_URL).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                    .build().create(Api::class.java)
            }
            return api!!
        }
    }
}
