/*
 * Wraps one non-null IncodeOnBoarding, so uuid and token are reached through data.
 */
package com.talrovio.model

data class IncodeStartOnBoardingResponse (
    val data : IncodeOnBoarding
)
