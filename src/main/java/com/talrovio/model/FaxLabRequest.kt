/*
 * Groups a fax number, a lab id and a recipient; all three are required.
 */
package com.talrovio.model

data class FaxLabRequest(
    val faxNumber: String,
    val labId: String,
    val recipient: String
)
