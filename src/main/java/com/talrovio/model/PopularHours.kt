/*
 * Groups Weekday lists under one property for each day of the week, and each property defaults to
 * null.
 */
package com.talrovio.model

data class PopularHours(
    val Friday: List<Weekday>? = null,
    val Monday: List<Weekday>? = null,
    val Saturday: List<Weekday>? = null,
    val Thursday: List<Weekday>? = null,
    val Tuesday: List<Weekday>? = null,
    val Wednesday: List<Weekday>? = null,
    val Sunday: List<Weekday>? = null
)
