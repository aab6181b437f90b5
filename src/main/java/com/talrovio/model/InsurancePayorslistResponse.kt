/*
 * Wraps a list of InsurancePayors entries under a single data field.
 */
package com.talrovio.model

data class InsurancePayorslistResponse(
    val data: List<InsurancePayors>
)
