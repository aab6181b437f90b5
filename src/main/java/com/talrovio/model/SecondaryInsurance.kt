/*
 * Describes a secondary insurance policy: group, member and company details, and the guarantor's
 * address and demographics.
 */
package com.talrovio.model

/**
 * Every property is mutable and non-null, so each value must be supplied at construction.
 */
data class SecondaryInsurance(
    var secondaryInsGroupNumber: String,
    var secondaryGtrAddress: PatientAddressInformation,
    var secondaryInsBillType: String,
    var secondaryInsCompanyName: String,
    var isValidMemberID: String,
    var secondaryGtrDemographics: SecondaryGtrDemographics,
    var secondaryInsMemberID: String,
    var secondaryInsMnemonic: String,
    var primaryInsuranceHolder: Boolean
)
