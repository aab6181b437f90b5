/*
 * Holds a status string and the stepupIDVRequired flag together as one immutable value.
 */
package com.talrovio.model

data class IncodeEKYC (
    val idvStatus : String,
    val stepupIDVRequired : Boolean
)
