/*
 * Holds one appointment's details as immutable values, with dates, times and codes kept as plain
 * strings and never parsed or checked here.
 */
package com.talrovio.model

/**
 * Fields typed Any accept any value with no fixed shape, so readers must check types themselves;
 * insuranceMnemonic is the only nullable field and defaults to null, so constructors may omit it.
 */
data class GetAppointmentData(
    val actualReasonForVisit: List<String>,
    val appointmentDate: String,
    val appointmentTime: String,
    val appointmentVisitReason: String,
    val confirmationCode: String,
    val demographicDetails: Any,
    val facilityServiceId: List<Int>,
    val firstName: String,
    val guarantor: Any,
    val insuranceDetails: Any,
    val labCard: Boolean,
    val partientAddressInfo: Any,
    val primaryInsAddressSame: Boolean,
    val pscLocationDetail: PscLocationDetail,
    val qrCode: String,
    val quotedCost: Any,
    val secondaryGtrAddressSame: Boolean,
    val secondaryInsOptOut: Boolean,
    val secondaryInsurance: Any,
    val siteCode: String,
    val skipInsurance: Boolean,
    val skipVerifyIdentity: Boolean,
    val time_zone: String,
    val zoneId: String,
    val insuranceMnemonic: String?=null
)
