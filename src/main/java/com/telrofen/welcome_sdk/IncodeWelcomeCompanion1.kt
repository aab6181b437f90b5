package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.CryptoUtils
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1

/** Maps the input through CryptoUtils.digestHex (its SHA-1 hex), sends it with the API client and maps the response back to that value. */
internal class IncodeWelcomeCompanion1(private val applyMapping: String) : Function1<String, ObservableSource<String>> {
    override fun invoke(sessionText: String): ObservableSource<String> {
        // Only the SHA-1 hex of the input is sent; the raw text is never passed on.
        val sha1Value = CryptoUtils.digestHex(sessionText)
        return WelcomeApiClient.getInstance(applyMapping)
            .checkHealth(sha1Value)
            .map(IncodeWelcomeCompanion13(sha1Value)::invoke)
    }
}
