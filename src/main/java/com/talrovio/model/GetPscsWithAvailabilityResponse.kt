/*
 * Response wrapper whose list of GetPscsWithAvailability results defaults to null.
 */
package com.talrovio.model

data class GetPscsWithAvailabilityResponse(val data: List<GetPscsWithAvailability>? = null)
