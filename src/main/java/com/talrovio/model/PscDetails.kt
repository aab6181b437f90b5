/*
 * Holds address, contact, hours, services and coordinates as one data class, which gives it
 * generated equality and copy.
 */
package com.talrovio.model

/**
 * Only saturdayHoursByAppt, scheduleAppt, siteInfo and waitTime lack defaults, so every
 * construction must pass them. The two Any-typed ones accept any non-null value, so readers must
 * check the type before use. All other properties default to null when omitted.
 */
data class PscDetails(
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val customMessage: String? = null,
    val drugHours: DrugHours? = null,
    val echeckIn: String? = null,
    val fax: String? = null,
    val glucoseHours: GlucoseHours? = null,
    val landmark: String? = null,
    val name: String? = null,
    val newSiteAddress: String? = null,
    val parking: String? = null,
    val phone: String? = null,
    val popularHours: PopularHours? = null,
    val regularHours: RegularHours? = null,
    val saturdayHoursByAppt: Any,
    val scheduleAppt: Boolean,
    val services: List<String>? = null,
    val servicesNotOffered: List<String>? = null,
    val siteCode: String? = null,
    val siteHoursStatus: String? = null,
    val siteInfo: Any,
    val siteType: String? = null,
    val state: String? = null,
    val timeZone: String? = null,
    val tspotHours: String? = null,
    val waitTime: Int,
    val zip: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val mobileSiteStatus: String? = null
)
