/*
 * Writes a map of strings as JSON object text, storing null values as empty strings.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

object JsonStringMapCodec {
    fun toJson(map: Map<String, String?>?): String {
        // A null map yields an empty string rather than null.
        if (map == null) return ""
        val json = JSONObject()
        for ((key, value) in map) {
            if (value == null) {
                json.put(key, "")
            } else {
                json.put(key, value)
            }
        }
        return json.toString()
    }
}
