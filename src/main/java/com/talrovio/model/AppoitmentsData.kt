/*
 * Holds one appointment's fields as plain strings, covering identifiers, the person's name,
 * location, reason and scheduled date.
 */
package com.talrovio.model

data class AppoitmentsData(val address1: String,
                           val address2: String? = null,
                           val appointmentId: String,
                           val city: String,
                           val confirmationCode: String,
                           val firstName: String,
                           val lastName: String,
                           val prsId: String,
                           val pscName: String,
                           val reason: String,
                           val scheduledDate: String,
                           val state: String,
                           val zipCode: String)
