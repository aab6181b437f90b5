/*
 * Holds a single AttempsData value in its data field, with no other logic.
 */
package com.talrovio.model

data class VerifyAttemptsResponseData(val data: AttempsData)
