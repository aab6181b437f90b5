/*
 * Holds the server's verdict on one uploaded ID side, either parsed from the reply body or built
 * as a refusal from a RemoteApiException. parse reads the body once and leaves error null, while
 * the second constructor sets error with classification false, scores of zero and the requested ID
 * type.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.remote.exceptions.RemoteApiException
import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/** The server's verdict on one uploaded ID side (omni/add/front-id, omni/add/back-id). */
data class ScanResponse(
    val classification: Boolean,
    val failReason: String?,
    val glare: Int,
    val sharpness: Int,
    val brightness: Int,
    val side: String?,
    val typeOfId: String?,
    val error: RemoteApiException? = null
) {
    /** An upload the server refused, kept with the type of ID that was asked for. */
    constructor(error: RemoteApiException, idType: String?) :
        this(false, null, 0, 0, 0, null, idType, error)

    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ScanResponse {
            val json = JSONObject(body.string())
            // Absent keys fall back to defaults: classification is false, scores are 0 and empty
            // text is null, so {"classification":true,"glare":3} gives glare 3, sharpness 0 and
            // side null.
            return ScanResponse(
                json.optBoolean("classification"),
                json.optString("failReason").takeIf { it.isNotEmpty() },
                json.optInt("glare"),
                json.optInt("sharpness"),
                json.optInt("brightness"),
                json.optString("side").takeIf { it.isNotEmpty() },
                json.optString("typeOfId").takeIf { it.isNotEmpty() }
            )
        }
    }
}
