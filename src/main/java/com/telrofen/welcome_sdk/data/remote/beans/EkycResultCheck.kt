/*
 * Models one check result as a key, a status and a list of reason codes, parsed from JSON by the
 * companion object and compared by value, including list contents.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import com.telrofen.welcome_sdk.commons.extensions.ifNotBlank
import org.json.JSONObject

class EkycResultCheck(
    @JvmField var key: String,
    @JvmField var status: String,
    @JvmField var reasonCodes: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EkycResultCheck) return false

        if (key != other.key) return false
        if (status != other.status) return false
        if (reasonCodes != other.reasonCodes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + status.hashCode()
        // A list's hash depends on element order, so the same codes in a different order give a
        // different hash and unequal results.
        result = 31 * result + reasonCodes.hashCode()
        return result
    }

    override fun toString(): String {
        return "EKYCResultCheck(key=$key, status=$status, reasonCodes=$reasonCodes)"
    }

    companion object EkycResultCheckParser {

        @JvmStatic
        fun parse(jsonBody: JSONObject): EkycResultCheck {
            // An absent key or status becomes an empty string.
            val key: String = jsonBody.optString("key")
            val status: String = jsonBody.optString("status")
            // Reason codes are read in array order, and each is passed through ifNotBlank, whose
            // lambda adds it, so the list keeps the JSON ordering.
            val reasonCodes: List<String> = jsonBody.getJsonArray("reasonCodes").let {
                val list: MutableList<String> = mutableListOf()
                for (i in 0 until it.length()) {
                    it.optString(i).ifNotBlank { reasonCode -> list.add(reasonCode) }
                }
                return@let list
            }
            return EkycResultCheck(key, status, reasonCodes)
        }
    }
}
