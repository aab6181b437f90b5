package com.talrovio.model

/** prsId names the family member whose result it is; null for the account holder. */
data class RemoveLabResultsRequest(
    val labId: String,
    val prsId: String?
)
