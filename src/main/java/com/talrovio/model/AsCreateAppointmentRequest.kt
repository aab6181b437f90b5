/*
 * Holds the patient, appointment, insurance and guarantor details for creating an appointment, as
 * a data class with no logic of its own. Kotlin generates equals, hashCode, copy and a toString
 * that prints every property value.
 */
package com.talrovio.model

/**
 * Parameters without defaults must be supplied, and nullable ones default to null.
 * genderPreference has a default but comes before emailOptIn, which has none, so positional calls
 * must still pass it while named arguments can skip it. Dates, times and isValidMemberID are plain
 * strings, and no format is checked here. Only race, ethnicity and sexualOrientation are val, so
 * they alone cannot change after construction.
 */
data class AsCreateAppointmentRequest(
    var channel: String,
    var firstName: String,
    var lastName: String,
    var gender: String,
    var dateOfBirth: String,
    var phone: String,
    var phoneType: String,
    var email: String,
    var textMessageOptIn: Boolean,
    var genderPreference: String? = null,
    var emailOptIn: Boolean,
    var pushNotificationOptIn: Boolean,
    var appointmentDate: String,
    var siteCode: String,
    var facilityServiceId: List<Int>,
    var appointmentTime: String,
    var patientAddressInfo: PatientAddressInformation,
    var insuranceOptOut: Boolean? = null,
    var labCard: Boolean? = null,
    var primaryInsuranceHolder: String? = null,
    var insuranceBillType: String? = null,
    var insuranceMnemonic: String? = null,
    var insuranceCompanyName: String? = null,
    var insuranceMemberId: String? = null,
    var insuranceGroupNumber: String? = null,
    var isValidMemberID: String? = null,
    var guarantorFirstName: String? = null,
    var guarantorLastName: String? = null,
    var guarantorAddress: String? = null,
    var guarantorAddress2: String? = null,
    var guarantorZip: String? = null,
    var guarantorRelationship: String? = null,
    var guarantorState: String? = null,
    var guarantorOptOut: Boolean? = null,
    var guarantorPhone: String? = null,
    var guarantorCity: String? = null,
    var guarantorGender: String? = null,
    var guarantorDateOfBirth: String? = null,
    var secondaryInsOptOut: Boolean? = null,
    var secondaryInsurance: SecondaryInsurance? = null,
    val race: String? = null,
    val ethnicity: String? = null,
    val sexualOrientation: String? = null
)
