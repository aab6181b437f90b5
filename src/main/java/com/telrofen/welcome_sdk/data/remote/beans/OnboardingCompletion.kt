package com.telrofen.welcome_sdk.data.remote.beans

import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/** The server's answer when the onboarding is closed (omni/finish-status): the session's final status. */
data class OnboardingCompletion(val status: String?) {
    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): OnboardingCompletion {
            val json = JSONObject(body.string())
            return OnboardingCompletion(json.optString("status").takeIf { it.isNotEmpty() })
        }
    }
}
