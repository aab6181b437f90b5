/*
 * Wraps a non-null list of State entries, which may be empty.
 */
package com.talrovio.model

data class StatesResponse(
    val states: List<State>
)
