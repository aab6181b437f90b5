/*
 * Describes a location as an immutable serializable value; only address lines, city, landmark and
 * closeTime may be null.
 */
package com.talrovio.model

import java.io.Serializable

/**
 * Java serialization succeeds only if the list value is itself serializable.
 */
data class Psc(
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val closeTime: String? = null,
    val landmark: String? = null,
    val locationFax: String,
    val locationParking: String,
    val locationPhone: String,
    val locationTestsOfferred: List<String>,
    val openTime: String,
    val pscName: String,
    val siteCode: String,
    val state: String,
    val timeZone: String,
    val zipCode: String
): Serializable
