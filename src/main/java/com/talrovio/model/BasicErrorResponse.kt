/*
 * Wraps a required, non-null list of Error values in one errors field.
 */
package com.talrovio.model

data class BasicErrorResponse(
    val errors: List<Error>
)
