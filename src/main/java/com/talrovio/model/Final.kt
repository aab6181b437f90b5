/*
 * Holds one optional resultNames string, which is null when not supplied.
 */
package com.talrovio.model

data class Final(
    val resultNames: String? = null
)
