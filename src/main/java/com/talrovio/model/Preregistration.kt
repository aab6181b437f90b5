/*
 * Holds one preregistration record as an immutable value: an address, a guarantor's identity and
 * address, and insurance details with opt-out flags. As a data class, it compares equal by all
 * fields, and changes go through copy.
 */
package com.talrovio.model

/**
 * Every property defaults to null except insuranceOptOut, so insuranceOptOut is the only required
 * argument; any other field left out stays null.
 */
data class Preregistration (
    val address: String? = null,
    val address2: String? = null,
    val city: String? = null,

    val guarantorAddress: String? = null,
    val guarantorAddress2: String? = null,
    val guarantorCity: String? = null,

    val guarantorDateOfBirth: String? = null,
    val guarantorFirstName: String? = null,
    val guarantorGender: String? = null,
    val guarantorLastName: String? = null,
    val guarantorOptOut: Boolean? = null,
    val guarantorPhone: String? = null,
    val guarantorRelationship: String? = null,
    val guarantorState: String? = null,
    val guarantorZip: String? = null,
    val insuranceCompanyName: String? = null,
    val insuranceGroupNumber: String? = null,
    val insuranceMemberId: String? = null,
    val insuranceMnemonic: String? = null,
    val insuranceOptOut: Boolean,
    val primaryInsuranceHolder: Boolean? = null,
    val state: String? = null,
    val zip: String? = null,
    val isValidMemberId:String? = null,
    val secondaryInsOptOut:Boolean? = null,
    val insuranceBillType:String? = null
)
