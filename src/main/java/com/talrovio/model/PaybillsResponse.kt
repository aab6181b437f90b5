/*
 * Wraps an optional PayBillData payload, which defaults to null when absent.
 */
package com.talrovio.model

data class PaybillsResponse(
    val `data`: PayBillData? = null
)
