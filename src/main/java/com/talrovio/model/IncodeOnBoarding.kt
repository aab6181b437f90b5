/*
 * Pairs a uuid and a token, both required and non-null, as one immutable value.
 */
package com.talrovio.model

data class IncodeOnBoarding (
    val uuid : String,
    val token : String
)
