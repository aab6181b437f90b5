/*
 * Holds one site's address, contact details, coordinates, status strings and optional availability
 * list as read-only properties set through the data class constructor.
 */
package com.talrovio.model

/**
 * Only appointmentsOnly, labCard, latitude, longitude and waitTime have no defaults, so every
 * construction must pass them; all other properties default to null.
 */
data class GetPscsWithAvailability(
        val address1: String? = null,
        val address2: String? = null,
        val appointmentsOnly: Boolean,
        val availability: List<Availability>? = null,
        val city: String? = null,
        val customMessage: String? = null,
        val distance: String? = null,
        val echeckin: String? = null,
        val fax: String? = null,
        val labCard: Boolean,
        val latitude: Double,
        val longitude: Double,
        val name: String? = null,
        val phone: String? = null,
        val siteCode: String? = null,
        val siteHoursStatus: String? = null,
        val siteType: String? = null,
        val state: String? = null,
        val waitTime: Int,
        val zip: String? = null,
        val mobileSiteStatus: String? = null,
        val ownershipType: String? = null,
        val scheduleAppt:Boolean? = null)
