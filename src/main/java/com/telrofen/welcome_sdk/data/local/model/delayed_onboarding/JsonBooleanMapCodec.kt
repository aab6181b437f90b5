/*
 * Turns JSON object text into an insertion-ordered map of booleans and back; null passes through
 * as null both ways.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

object JsonBooleanMapCodec {
    fun parseBooleanMap(s: String?): Map<String, Boolean>? {
        if (s == null) return null
        val map = LinkedHashMap<String, Boolean>()
        val json = JSONObject(s)
        val i = json.keys()
        while (i.hasNext()) {
            val key = i.next()
            // An empty key gives false; other values are read as text, so only "true", in any
            // case, gives true.
            val value = if (key.isEmpty()) false else json.getString(key).toBoolean()
            map[key] = value
        }
        return map
    }

    fun toJson(map: Map<String, Boolean>?): String? {
        if (map == null) return null
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key, value)
        }
        return json.toString()
    }
}
