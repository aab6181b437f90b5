/*
 * Represents one check result with a key and optional status, sub-label and message, parsed from
 * JSON by the companion and compared by value on all four fields.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

class EkybResultCheck(
    @JvmField var key: String,
    @JvmField var status: String?,
    @JvmField var subLabel: String?,
    @JvmField var message: String?,
) {
    companion object EkybResultCheckParser {

        /**
         * The JSON key is sub_label in snake case while the others match the field names; every
         * absent key yields an empty string, so parsed results never carry null fields.
         */
        @JvmStatic
        fun parse(jsonBody: JSONObject): EkybResultCheck {
            val key: String = jsonBody.optString("key")
            val status: String = jsonBody.optString("status")
            val subLabel: String = jsonBody.optString("sub_label")
            val message: String = jsonBody.optString("message")

            return EkybResultCheck(key, status, subLabel, message)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EkybResultCheck) return false

        if (key != other.key) return false
        if (status != other.status) return false
        if (subLabel != other.subLabel) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Null optional fields, which only direct construction can produce, hash as 0.
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (subLabel?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EKYBResultCheck(key=$key, status=$status, subLabel=$subLabel, message=$message)"
    }
}
