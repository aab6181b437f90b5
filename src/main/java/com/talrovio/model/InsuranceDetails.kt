/*
 * Holds one insurance record as an immutable value, pairing insurer identifiers and address with a
 * pre-registration address and boolean flags.
 */
package com.talrovio.model

/**
 * Only insCompanyName, insMnemonic and preregAddress2 accept null, defaulting to it.
 */
data class InsuranceDetails(

    val insCompanyName: String? = null,
    val insMemberId: String,
    val insMnemonic: String? = null,
    val validInsurance: String,
    val labCard: Boolean,
    val insuranceAddress: String,
    val insuranceCity: String,
    val insuranceZip: String,
    val insuranceState: String,
    val insuranceName: String,
    val insuranceOptOut: Boolean,
    val insuranceBillType: String,
    val preregAddress: String,
    val preregAddress2: String? = null,
    val preregCity: String,
    val preregState: String,
    val preregZip: String,
    val insuranceGroupId: String,
    val eorderValidInsurance: String,
    val primary: Boolean



)
