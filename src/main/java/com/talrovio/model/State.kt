/*
 * Holds a required state_code, with code and name that are optional and default to null.
 */
package com.talrovio.model

data class State(
    val state_code: String,
    val code: String? = null,
    val name: String? = null
)
