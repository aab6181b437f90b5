/*
 * Request data for a search of pscs around a latitude and longitude, both given as strings, within
 * a miles radius and a fromDate to toDate range, with flags for slots, wait times and availability
 * filtering.
 */
package com.talrovio.model

/**
 * Only facilityServiceId, firstPscToReturn, onlyAvailableSlots, accessType and siteType default to
 * null, so every other argument, offset included, must be passed.
 */
data class GetPscsWithAvailabilityRequest(val facilityServiceId: List<Int>? = null, val filterForAvailability: Boolean,
                                          val fromDate: String, val includeWaitTime: Boolean, val latitude: String,
                                          val longitude: String, val maxReturn: Int, val miles: Int, val sendSlots: Boolean,
                                          val toDate: String, val firstPscToReturn: Int? = null,
                                          val onlyAvailableSlots: Boolean? = null,
                                                val accessType : String? = null, val siteType : String? = null, val offset : Int)
