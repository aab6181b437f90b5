/*
 * Holds one booked appointment's patient, guarantor, insurance, site and consent data as a single
 * serializable value object.
 */
package com.talrovio.model

import java.io.Serializable

/**
 * Only the nullable properties have defaults, so callers may omit them but must pass every
 * non-null one; dates, times and codes stay as plain strings with no parsing or checks here. Java
 * serialization writes every property, so serializing an instance whose psc or collectionAddress
 * is set fails at runtime unless those types are Serializable too. allowCancellation is the one
 * var, and because it sits in the constructor, changing it changes equals and hashCode.
 */
data class AppointmentDetails(
    val address: String,
    val address2: String? = null,
    val address1: String? = null,
    val appointmentDate: String,
    val appointmentId: String,
    val appointmentTime: String,
    val city: String,
    val confirmationCode: String,
    val dateOfBirth: String,
    val email: String,
    val emailOptIn: Boolean,
    val facilityServiceId: ArrayList<Int>,
    val firstName: String? = null,
    val gender: String,
    val guarantorAddress: String? = null,
    val guarantorAddress2: String,
    val guarantorCity: String? = null,
    val guarantorDateOfBirth: String? = null,
    val guarantorFirstName: String? = null,
    val guarantorGender: String? = null,
    val guarantorLastName: String? = null,
    val guarantorPhone: String? = null,
    val guarantorState: String? = null,
    val guarantorZip: String? = null,
    val insuranceCompanyName: String? = null,
    val insuranceGroupNumber: String,
    val insuranceMemberId: String,
    val insuranceMnemonic: String? = null,
    val insuranceOptOut: String,
    val labCard: Boolean,
    val lastName: String? = null,
    val phone: String,
    val phoneType: String? = null,
    val primaryInsuranceHolder: String,
    val prsId: String,
    val psc: Psc,
    val pushNotificationOptIn: Boolean,
    val qrCode: String,
    val reason: String,
    val scheduledDate: String,
    val state: String,
    val textMessageOptIn: Boolean,
    val walkIn: String,
    val zip: String,
    val guarantorRelationship: String? = null,
    val genderPreference: String? = null,
    val sexualOrientation: String? = null,
    val race: String? = null,
    val ethnicity: String? = null,
    val appointmentType: String? = null,
    val collectionAddress: AddressCollectionForMobile? = null,
    var allowCancellation: Boolean? = null,
) : Serializable {

}
