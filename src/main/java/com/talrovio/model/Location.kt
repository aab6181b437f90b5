/*
 * Immutable coordinate pair stored as two Double values, lat and lng.
 */
package com.talrovio.model

data class Location(
        val lat: Double,
        val lng: Double)
