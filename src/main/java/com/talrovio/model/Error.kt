/*
 * Wraps a single ErrorX value; the field is required and non-null.
 */
package com.talrovio.model

data class Error(
    val error: ErrorX
)
