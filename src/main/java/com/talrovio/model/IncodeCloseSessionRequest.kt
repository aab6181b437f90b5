/*
 * Bundles four required non-null strings into one value, so each field must be supplied to build
 * it.
 */
package com.talrovio.model

data class IncodeCloseSessionRequest (
    val source : String,
    val prsID : String,
    val uuid : String,
    val token : String,
)
