package com.telrofen.welcome_sdk.commons.utils

import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * Certificate pinning of the SDK's connections to the onboarding server, and the pinning-failure
 * state that SSLPinningErrorInterceptor reports to the host's SSLPinningFailedListener.
 */
object NetworkUtils {

    // The server's certificate pins are hidden values of the obfuscated build and are not in this
    // tree: none is made here, so no pin is set, pinning is off and no pin check can fail.
    private val certificatePins: List<String> = emptyList()

    /** Set when a connection to the server failed its pin check. */
    @JvmStatic
    var isSSLPinningFailed = false

    /** Set once the host has been told of the failure, so it is told only once. */
    @JvmStatic
    var isSSLPinningFailedCallbackTriggered = false

    /** Whether the connections are pinned: only when there are pins to check against. */
    @JvmStatic
    fun hasToUseSecuredNetwork(): Boolean = certificatePins.isNotEmpty()

    /** Pins the host of [url] on [builder] to the server's certificates; without pins it leaves the builder as it is. */
    @JvmStatic
    fun enableSSLPinning(builder: OkHttpClient.Builder, url: String?) {
        val host = url?.toHttpUrlOrNull()?.host ?: return
        if (!hasToUseSecuredNetwork()) return
        builder.certificatePinner(CertificatePinner.Builder().add(host, *certificatePins.toTypedArray()).build())
    }

    /** A pin check failed and the host has not been told yet. */
    @JvmStatic
    fun hasToTriggerCallback(): Boolean = isSSLPinningFailed && !isSSLPinningFailedCallbackTriggered

    /** As [hasToTriggerCallback], on pinned connections, whose requests then end in an error. */
    @JvmStatic
    fun hasToTriggerCallbackAndProceedWithError(): Boolean = hasToTriggerCallback() && hasToUseSecuredNetwork()
}
