/*
 * Wraps a nullable java.util.ArrayList of LabResultsData that defaults to null.
 */
package com.talrovio.model

import java.util.ArrayList

data class GetLabResultsResponse(
    val data: ArrayList<LabResultsData>? = null,
)
