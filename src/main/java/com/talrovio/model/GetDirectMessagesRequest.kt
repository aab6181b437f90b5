/*
 * Holds mailboxName, prsId and the entireNetwork flag as one immutable value, all three required.
 */
package com.talrovio.model

data class GetDirectMessagesRequest(
    val mailboxName: String,
    val prsId: String,
    val entireNetwork: Boolean,
)
