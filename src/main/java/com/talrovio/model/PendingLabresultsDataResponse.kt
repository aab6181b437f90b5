package com.talrovio.model

import java.util.ArrayList

/**
 * data is null, not empty, when absent, so callers must handle both null and an empty list.
 */
data class PendingLabresultsDataResponse(
    val `data`: ArrayList<PendingResultsData>? = null
)
