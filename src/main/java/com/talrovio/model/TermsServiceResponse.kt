/*
 * Wraps a single required TermsData object under the data field.
 */
package com.talrovio.model

data class TermsServiceResponse(
    val data: TermsData
)
