/*
 * Pairs an insurance company name with its mnemonic, both non-null.
 */
package com.talrovio.model

data class InsurancePayors (

    val insuranceCompanyName: String,
    val insuranceMnemonic: String
)
