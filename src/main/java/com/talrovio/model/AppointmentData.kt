/*
 * Holds one appointment's details as an immutable data class, so equality, hashing, toString and
 * copy come from the constructor properties.
 */
package com.talrovio.model

/**
 * Properties with defaults can be left out; facilityServiceId and actualReasonForVisit are
 * nullable but have no default, so callers must still pass them, even as null.
 */
data class AppointmentData(
    val confirmationCode: String,
    val secondaryInsOptOut: Boolean = false,
    val guarantor: Guarantor? = null,
    val partientAddressInfo: PatientAddressInfo? = null,
    val pushNotificationOptIn: Boolean? = null,
    val secondaryGtrAddressSame: Boolean = false,
    val skipInsurance: Boolean = false,
    val labCard: Boolean = false,
    val facilityServiceId: List<Int>?,
    val appointmentTime: String,
    val qrCode: String,
    val insuranceDetails: InsuranceDetails? = null,
    val zoneId: String,
    val demographicDetails: DemographicDetails,
    val primaryInsAddressSame: Boolean = false,
    val siteCode: String,
    val skipVerifyIdentity: Boolean = false,
    val appointmentVisitReason: String,
    val timeZone: String,
    val pscLocationDetail: LocationDetails,
    val firstName: String,
    val quotedCost: String? = null,
    val secondaryInsurance: String? = null,
    val actualReasonForVisit: List<String>?,
    val appointmentDate: String
)
