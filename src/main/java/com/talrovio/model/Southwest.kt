/*
 * Holds a latitude and longitude pair as two immutable doubles.
 */
package com.talrovio.model

data class Southwest(
    val lat: Double,
    val lng: Double
)
