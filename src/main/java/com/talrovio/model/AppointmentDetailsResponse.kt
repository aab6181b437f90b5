/*
 * Wraps one AppointmentDetails in a data field and marks the wrapper as java.io.Serializable.
 */
package com.talrovio.model

import java.io.Serializable

data class AppointmentDetailsResponse(val data: AppointmentDetails): Serializable
