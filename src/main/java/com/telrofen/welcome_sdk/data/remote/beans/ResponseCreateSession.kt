/*
 * Turns a create-session response body into a ResponseCreateSession. It reads the whole body as
 * text, parses it as one JSON object and copies four string fields from it.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

data class ResponseCreateSession(val videoRecordingId: String, val sessionId: String, val token: String, val openTokApiKey: String) {
    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseCreateSession{
            val data: String = body.string()
            val jsonObject = JSONObject(data)
            val videoRecordingId = jsonObject.optString("videoRecordingId")
            val sessionId = jsonObject.optString("sessionId")
            val token = jsonObject.optString("token")
            // The JSON key apiKey fills openTokApiKey. Like the other three fields, a missing key
            // does not throw here.
            val openTokApiKey = jsonObject.optString("apiKey")
            return ResponseCreateSession(videoRecordingId,
                    sessionId,
                    token,
                    openTokApiKey)
        }
    }
}
