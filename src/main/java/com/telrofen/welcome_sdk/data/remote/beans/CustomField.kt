/*
 * Describes one custom field by alias, name and type, built from a JSON object through the
 * companion parser and compared by value on all three mutable fields.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

internal class CustomField(
    @JvmField var alias: String,
    @JvmField var name: String,
    @JvmField var type: CustomFieldType
) {
    companion object CustomFieldParser {
        /**
         * Missing alias or name keys become empty strings through optString, and the type text,
         * empty when absent, is converted by CustomFieldType.fromString.
         */
        @JvmStatic
        fun parse(json: JSONObject): CustomField = CustomField(
            json.optString("alias"),
            json.optString("name"),
            CustomFieldType.fromString(json.optString("type"))
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomField) return false

        if (alias != other.alias) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomField(alias=$alias, name=$name, type=$type)"
    }

}
