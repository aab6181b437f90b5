/*
 * Holds one site record with address, contact, coordinates, wait time and an optional availability
 * list, mutable only through isExpand.
 */
package com.talrovio.model

/**
 * Only address2, availability, ownershipType and scheduleAppt default to null, so every other
 * field must be supplied. Changing isExpand alters equals and hashCode.
 */
data class GetPscsAvailabilityWithSlots(
    val address1: String,
    val address2: String? = null,
    val appointmentsOnly: Boolean,
    val availability: List<Availability>? = null,
    val city: String,
    val customMessage: String,
    val distance: String,
    val echeckin: String,
    val fax: String,
    val labCard: Boolean,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone: String,
    val siteCode: String,
    val siteHoursStatus: String,
    val siteType: String,
    val state: String,
    val waitTime: Int,
    val zip: String,
    var isExpand: Boolean,
    val ownershipType: String? = null,
    val scheduleAppt: Boolean? = null,
)
