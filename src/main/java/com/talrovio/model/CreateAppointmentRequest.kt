/*
 * Bundles the data for booking an appointment into one value: date and time, patient identity and
 * contact, opt-in flags, site code, service ids and address.
 */
package com.talrovio.model

/**
 * Only the four demographic fields default to null and may be left out; every other field must be
 * given.
 */
data class CreateAppointmentRequest(
       val appointmentDate: String,
       val appointmentTime: String,
       val channel: String,
       val dateOfBirth: String,
       val email: String,
       val emailOptIn: Boolean,
       val facilityServiceId: ArrayList<Int>,
       val firstName: String,
       val gender: String,
       val insuranceOptOut: Boolean,
       val lastName: String,
       val phone: String,
       val phoneType: String,
       val pushNotificationOptIn: Boolean,
       val siteCode: String,
       val textMessageOptIn: Boolean,
       val genderPreference  : String? = null,
       val sexualOrientation : String?= null,
       val race: String? = null,
       val ethnicity: String? = null,
       val patientAddressInfo: PatientAddressInfo
)
