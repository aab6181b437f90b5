/*
 * Builds the Retrofit DocumentSigningApi on a fresh OkHttp client per call, adding pinning,
 * logging, TLS, auth and API-key interceptors. configureClient must run before createService,
 * since createService reads the interceptor, TLS settings and logging flag it stores.
 */
package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.LookupStrings
import com.telrofen.welcome_sdk.commons.httpinterceptors.ApiKeyInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.RequestHelper
import com.telrofen.welcome_sdk.commons.utils.StringUtils

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import timber.log.Timber

internal object ApiClient {

    /**
     * Lateinit: reading it before configureClient throws UninitializedPropertyAccessException in
     * createService.
     */
    private lateinit var authInterceptor: ConnectivityInterceptor
    private var sslConfig: IncodeWelcome.TlsConfig? = null

    @JvmStatic
    fun configureClient(
        interceptor: ConnectivityInterceptor,
        tls: IncodeWelcome.TlsConfig?,
        loggingEnabled: Boolean,
    ) {
        this.authInterceptor = interceptor
        this.sslConfig = tls
        this.loggingEnabled = loggingEnabled
    }


    @JvmStatic
    fun createService(): DocumentSigningApi {
        val okHttpBuilder = OkHttpClient().newBuilder()

        // Pinning is configured against the same LookupStrings.tagPrefix value that is used as the
        // base URL.
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            okHttpBuilder.addInterceptor(SSLPinningErrorInterceptor())
            NetworkUtils.enableSSLPinning(okHttpBuilder, LookupStrings.tagPrefix)
        }

        if (loggingEnabled) {
            okHttpBuilder.addInterceptor(loggingInterceptor)
        }

        // When a TLS config is set, its socket factory, trust manager and connection specs replace
        // OkHttp's defaults.
        sslConfig?.let { config ->
            okHttpBuilder.sslSocketFactory(config.socketFactory, config.trustManager)
                .connectionSpecs(config.connectionSpecs)
        }

        // Application interceptors run in the order added, so the logger sees requests before the
        // auth and API-key interceptors act. All three timeouts come to 30 seconds.
        okHttpBuilder.addInterceptor(authInterceptor)
            .addInterceptor(ApiKeyInterceptor())
            .connectTimeout((30 * 1).toLong(), TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout((20 + 10).toLong(), TimeUnit.SECONDS)

        val okHttpClient = okHttpBuilder.build()

        // Retrofit rejects a base URL that does not end in a slash, hence addTrailingSlash.
        val retrofit = Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(LookupStrings.tagPrefix))
            .addConverterFactory(RequestHelper().createConverterFactory())
            .client(okHttpClient)
            .build()

        return retrofit.create(DocumentSigningApi::class.java)
    }

    private var loggingEnabled = false

    private val loggingInterceptor = HttpLoggingInterceptor { message ->
        Timber.tag("IW-Network").d(message)
    }.apply {
        // Both branches yield BODY, so headers and bodies are logged under the IW-Network tag.
        level = HttpLoggingInterceptor.Level.values().firstOrNull { it.name == "BODY" }
            ?: HttpLoggingInterceptor.Level.BODY
    }

    @JvmStatic
    fun getLoggingInterceptor(): HttpLoggingInterceptor {
        return loggingInterceptor
    }
}
