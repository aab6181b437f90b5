/*
 * Combines a Location, a location_type string and a Viewport; none are nullable.
 */
package com.talrovio.model

data class Geometry(
    val location: Location,
    val location_type: String,
    val viewport: Viewport
)
