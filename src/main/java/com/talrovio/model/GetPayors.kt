/*
 * Pairs a required insuranceMnemonic with a nullable company name; because the defaulted name
 * comes first, leaving it out needs a named insuranceMnemonic argument.
 */
package com.talrovio.model

data class GetPayors(
    val insuranceCompanyName: String? = null,
    val insuranceMnemonic: String,
)
