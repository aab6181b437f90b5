/*
 * Request body carrying a single required source string.
 */
package com.talrovio.model

data class IncodeStartOnBoardingRequest(
    val source: String
)
