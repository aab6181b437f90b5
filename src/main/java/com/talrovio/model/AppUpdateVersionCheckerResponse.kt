/*
 * Wraps a required, non-null UpdateResponse in a single data field.
 */
package com.talrovio.model

data class AppUpdateVersionCheckerResponse(
    val data: UpdateResponse
)
