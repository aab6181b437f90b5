/*
 * Wraps optional AppointmentBasicData, null by default, in a Serializable data class.
 */
package com.talrovio.model

import java.io.Serializable

data class ApoointmentsDataByConfirmCode (

    val data: AppointmentBasicData? = null

): Serializable
