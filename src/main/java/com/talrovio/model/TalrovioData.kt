/*
 * Immutable record of an integer id with heading and message strings, compared by value.
 */
package com.talrovio.model

data class TalrovioData(
    val heading: String,
    val id: Int,
    val message: String
)
