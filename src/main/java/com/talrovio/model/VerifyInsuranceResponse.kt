/*
 * Holds an optional VerifyInsurance, so data is null when not supplied.
 */
package com.talrovio.model

data class VerifyInsuranceResponse(
    val data: VerifyInsurance? = null,
)
