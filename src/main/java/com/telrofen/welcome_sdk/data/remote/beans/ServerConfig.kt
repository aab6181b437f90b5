package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.FlowType
import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/** The session the server opens on omni/start: its token, interview and flow. */
data class ServerConfig(
    val token: String,
    val interviewId: String,
    val flowType: FlowType?,
    val isFlowAttached: Boolean,
    val isOptInEnabled: Boolean,
    val optInCompanyName: String?
) {
    companion object {
        /** Hidden route of the obfuscated build: not mapped here (see README); returns null. */
        @JvmStatic
        fun dispatch(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, sixth: Int, args: Array<Any?>?): Any? = null

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ServerConfig {
            val jsonObject = JSONObject(body.string())
            // An unknown or missing flow type gives null rather than an error.
            val flowType = jsonObject.optString("flowType").takeIf { it.isNotEmpty() }
                ?.let { name -> runCatching { FlowType.fromName(name) }.getOrNull() }
            return ServerConfig(
                jsonObject.optString("token"),
                jsonObject.optString("interviewId"),
                flowType,
                jsonObject.optBoolean("flowAttached"),
                jsonObject.optBoolean("optInEnabled"),
                jsonObject.optString("optInCompanyName").takeIf { it.isNotEmpty() }
            )
        }
    }
}
