package com.telrofen.welcome_sdk.data

import java.util.Locale

/**
 * An enum representing the type of flow
 */
enum class FlowType {
    /**
     * Flow type
     */
    FLOW,

    /**
     * Workflow type
     */
    WORKFLOW;
    companion object {
        /**
         * Case-insensitive, and Locale.ROOT keeps results independent of device locale. Unknown
         * names throw IllegalArgumentException.
         */
        @JvmStatic
        fun fromName(name: String): FlowType = valueOf(name.uppercase(Locale.ROOT))
    }
}
