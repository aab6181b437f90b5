/*
 * Holds three required, non-nullable strings: detail, id and meta.
 */
package com.talrovio.model

data class ErrorX(
    val detail: String,
    val id: String,
    val meta: String
)
