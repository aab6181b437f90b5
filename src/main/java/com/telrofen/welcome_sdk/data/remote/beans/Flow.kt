package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/** One flow of the account, as listed by the server. */
data class Flow(val id: String, val name: String) {
    companion object {
        /** A flow from its JSON entry, read like [Workflow]'s entries; null when it has no id. */
        @JvmStatic
        fun parseFlowOrNull(item: JSONObject): Flow? {
            val id = item.optString("id", "")
            if (id.isEmpty()) return null
            return Flow(id, item.optString("name", ""))
        }
    }
}
