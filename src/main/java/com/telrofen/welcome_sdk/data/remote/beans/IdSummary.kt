package com.telrofen.welcome_sdk.data.remote.beans

import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/** The server's summary of the uploaded ID (omni/get/id-summary). */
data class IdSummary(val isIdIsGood: Boolean) {
    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): IdSummary {
            val json = JSONObject(body.string())
            // A summary without the verdict counts as not good.
            return IdSummary(json.optBoolean("idIsGood"))
        }
    }
}
