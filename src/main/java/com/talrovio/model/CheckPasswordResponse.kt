/*
 * Wraps a CheckPasswordData payload in a required, non-null data field.
 */
package com.talrovio.model

data class CheckPasswordResponse(
    val data: CheckPasswordData
)
