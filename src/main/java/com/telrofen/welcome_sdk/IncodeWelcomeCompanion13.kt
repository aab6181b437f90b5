package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.CryptoUtils
import kotlin.jvm.functions.Function1
import okhttp3.ResponseBody

/** Stores the captured value as the shared value and returns it. */
internal class IncodeWelcomeCompanion13(private val sessionText: String) : Function1<ResponseBody, String> {
    override fun invoke(body: ResponseBody): String {
        // The body is ignored; the hash is stored only after a response arrives.
        CryptoUtils.setSharedValue(sessionText)
        return sessionText
    }
}
