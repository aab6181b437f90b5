/*
 * Pairs an id and a type string with optional attributes, which are null by default.
 */
package com.talrovio.model

data class OrderDetails(
    val attributes: Attributes? = null,
    val id: String,
    val type: String
)
