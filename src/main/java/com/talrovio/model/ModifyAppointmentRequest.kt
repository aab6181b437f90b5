/*
 * Immutable request payload that bundles authentication, slot, notification and lab-card choices;
 * demographics and preregistration default to null, so callers may leave them out.
 */
package com.talrovio.model

data class ModifyAppointmentRequest(
    val authentication: Authentication,
    val channel: String,
    val demographics: Demographics?=null,
    val labCard: Boolean,
    val notificationPreferences: NotificationPreferences,
    val preregistration: Preregistration?=null,
    val slot: SlotData
)
