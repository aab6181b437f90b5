/*
 * Holds one optional url, null by default, and equality compares only that url.
 */
package com.talrovio.model

data class PayBillData(
    val url: String? = null
)
