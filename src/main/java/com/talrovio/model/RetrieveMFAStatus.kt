/*
 * Wraps a RetrieveData under data, so callers read data.optInMfa.
 */
package com.talrovio.model

data class RetrieveMFAStatus(
    val data: RetrieveData
)
