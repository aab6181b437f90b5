/*
 * Request body for an unread count, whose prsId may be left null.
 */
package com.talrovio.model

data class GetUnReadCountRequest(
    val prsId: String? = null
)
