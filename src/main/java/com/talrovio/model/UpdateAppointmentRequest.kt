/*
 * Bundles the fields for updating an appointment; authentication, channel, labCard and slot must
 * always be given.
 */
package com.talrovio.model

/**
 * Every other property defaults to null, so callers may omit it.
 */
data class UpdateAppointmentRequest(
    val authentication: Authentication,
    val channel: String,
    val labCard: Boolean,
    val notificationPreferences: NotificationPreferences? = null,
    val slot: SlotData,
    val demographics: Demographics? = null,
    val preregistration: Preregistration? = null,

    val genderPreference: String? = null,
    val sexualOrientation: String? = null,
    val race: String? = null,
    val ethnicity: String? = null,

    val transgenderFields: TransgenderFields? = null
)
