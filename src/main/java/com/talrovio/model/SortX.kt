/*
 * Holds the same three flags as Sort, but as a distinct data class, so a SortX never equals a
 * Sort.
 */
package com.talrovio.model

data class SortX(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
