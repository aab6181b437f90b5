/*
 * Holds three required, non-nullable strings: email, name and text.
 */
package com.talrovio.model

data class Preference(
    val email: String,
    val name: String,
    val text: String
)
