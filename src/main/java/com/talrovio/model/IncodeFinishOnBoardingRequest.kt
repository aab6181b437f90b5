/*
 * Plain class rather than a data class, so equality compares identity, not source and uuid.
 */
package com.talrovio.model

class IncodeFinishOnBoardingRequest (
    val source : String,
    val uuid : String
)
