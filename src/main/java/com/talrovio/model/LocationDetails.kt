/*
 * Immutable record of one site's address, phone and fax, hours, time zone and parking.
 */
package com.talrovio.model

/**
 * Every field is a non-null String except locationTestsOfferred, a list that may be null.
 */
data class LocationDetails(
        val zipCode: String,
        val siteCode: String,
        val locationFax: String,
        val pscName: String,
        val address1: String,
        val city: String,
        val address2: String,
        val locationPhone: String,
        val timeZone: String,
        val locationParking: String,
        val closeTime: String,
        val locationTestsOfferred: List<String>?,
        val state: String,
        val openTime: String,
        val landmark: String
)
