/*
 * Only member ID, service date and site code are non-null, and group ID and mnemonic default to
 * null.
 */
package com.talrovio.model

data class VerifyInsuranceRequest(
    val insuranceGroupId: String? = null,
    val insuranceMemberId: String,
    val insuranceMnemonic: String? = null,
    val patientDOB: String?,
    val patientFirstName: String?,
    val patientLastName: String?,
    val serviceDate: String,
    val siteCode: String
)
