/*
 * Records three immutable sort flags: empty, sorted and unsorted.
 */
package com.talrovio.model

data class Sort(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
