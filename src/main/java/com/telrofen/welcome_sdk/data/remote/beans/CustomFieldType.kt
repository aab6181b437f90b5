package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The kind of value a custom field holds, as the server names it. No file names the kinds, so the
 * server's name is kept as it is.
 */
internal data class CustomFieldType(val name: String) {
    companion object {
        @JvmStatic
        fun fromString(value: String?): CustomFieldType = CustomFieldType(value.orEmpty())
    }
}
