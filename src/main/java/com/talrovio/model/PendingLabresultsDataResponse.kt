package com.talrovio.model

import java.util.ArrayList

/**
 * data (the signed-in person with their pending orders) is null when absent.
 */
data class PendingLabresultsDataResponse(
    val `data`: PendingResultsData? = null
)
