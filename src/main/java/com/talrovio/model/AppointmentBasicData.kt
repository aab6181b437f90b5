/*
 * Carries basic appointment details as a Serializable data class whose properties all default to
 * null, so any subset can be set and readers must null-check each value.
 */
package com.talrovio.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of an instance also writes demographicDetails, guarantor and
 * insuranceDetails, so their runtime objects must be Serializable too or writing fails.
 */
data class AppointmentBasicData(
    val appointmentDate:String?=null,
    val appointmentTime: String?=null,
    val demographicDetails: Demographics?=null,
    val facilityServiceId: ArrayList<Int>? =null,
    val firstName: String?=null,
    val guarantor: Any?=null,
    val insuranceDetails: Any?=null,
    val labCard: Boolean?=null,
    val qrCode: String?=null,
    val siteCode: String?=null,
    val skipVerifyIdentity: Boolean?=null
): Serializable
