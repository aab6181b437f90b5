/*
 * Wraps a required, non-null list of GetPscsAvailabilityWithSlotsFilter entries.
 */
package com.talrovio.model

data class GetPscsAvailabilityWithSlotFilterResponse(
    val data: List<GetPscsAvailabilityWithSlotsFilter>
)
