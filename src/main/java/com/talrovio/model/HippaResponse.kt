/*
 * Reply whose data field may hold any JSON value or none, defaulting to null.
 */
package com.talrovio.model

data class HippaResponse(
    val data: Any? = null
)
