package com.talrovio.model

/**
 * Only siteType must be supplied; everything else defaults to null or false. The mutable
 * isShowMore also counts in equality.
 */
data class GetPscsAvailabilityWithSlotsFilter(
    val address1: String? = null,
    val address2: String? = null,
    val availability: PscAvailability? = null,
    val city: String? = null,
    val distance: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val siteCode: String? = null,
    val state: String? = null,
    val zip: String? = null,
    var isShowMore: Boolean = false,
    val ownershipType: String? = null,
    val scheduleAppt: Boolean? = null,
    val siteType: String
)
