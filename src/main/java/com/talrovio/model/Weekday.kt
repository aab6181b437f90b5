/*
 * Has the same count-and-time shape as Wednesday, but as a separate type.
 */
package com.talrovio.model

data class Weekday(
    val count: Int,
    val time: String
)
