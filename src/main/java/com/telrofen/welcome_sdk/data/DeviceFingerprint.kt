/*
 * Holds mutable device identification fields and serializes them into a flat JSON object string
 * using org.json.
 */
package com.telrofen.welcome_sdk.data

import org.json.JSONException
import org.json.JSONObject

data class DeviceFingerprint(
    var data: String = "",
    var deviceType: String = "",
    var deviceModel: String = "",
    var hash: String = "",
    var ip: String = "",
    var osVersion: Int = 0,
    var sdkVersion: String = ""
) {

    @Throws(JSONException::class)
    fun toJson(): String {
        val jsonObject = JSONObject()
        jsonObject.put("data", data)
        jsonObject.put("deviceModel", deviceModel)
        jsonObject.put("deviceType", deviceType)
        jsonObject.put("hash", hash)
        jsonObject.put("ip", ip)
        // osVersion is written as a JSON number while every other field is a string; unset fields
        // still appear, as empty strings or 0, rather than being omitted.
        jsonObject.put("osVersion", osVersion)
        jsonObject.put("sdkVersion", sdkVersion)
        return jsonObject.toString()
    }
}
