/*
 * Carries one optional resultNames string, which is null when not supplied.
 */
package com.talrovio.model

data class Partial(
    val resultNames: String? = null
)
