/*
 * Holds one location's address, contact numbers, hours, offered tests and codes as read-only
 * values.
 */
package com.talrovio.model

/**
 * Every property is non-null, and locationParking accepts any type.
 */
data class PscLocationDetail(
    val address1: String,
    val address2: String,
    val city: String,
    val closeTime: String,
    val landmark: String,
    val locationFax: String,
    val locationParking: Any,
    val locationPhone: String,
    val locationTestsOfferred: List<String>,
    val openTime: String,
    val pscName: String,
    val siteCode: String,
    val state: String,
    val timeZone: String,
    val zipCode: String
)
