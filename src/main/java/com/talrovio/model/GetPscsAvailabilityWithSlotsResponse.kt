/*
 * Wraps a list of GetPscsAvailabilityWithSlots entries in a single data property.
 */
package com.talrovio.model

data class GetPscsAvailabilityWithSlotsResponse(val data: List<GetPscsAvailabilityWithSlots>)
