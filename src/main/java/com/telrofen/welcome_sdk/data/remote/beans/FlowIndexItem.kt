/*
 * Identifies a flow index entry by id and name, compared and hashed by both fields.
 */
package com.telrofen.welcome_sdk.data.remote.beans

class FlowIndexItem(
    val itemId: String,
    val itemName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowIndexItem) return false

        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        return result
    }

    /**
     * The text labels the fields id and name rather than using their property names.
     */
    override fun toString(): String {
        return "FlowIndexItem(id=$itemId, name=$itemName)"
    }
}
