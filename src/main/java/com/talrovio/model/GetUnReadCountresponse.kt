/*
 * Reply holding the unread count under data, which is null when absent.
 */
package com.talrovio.model

data class GetUnReadCountresponse(
    val data: Int? = null
)
