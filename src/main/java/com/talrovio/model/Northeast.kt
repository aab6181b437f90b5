/*
 * Value holder for a lat and lng pair of Doubles, with data-class equality.
 */
package com.talrovio.model

data class Northeast(
    val lat: Double,
    val lng: Double
)
