/*
 * Pairs a target string with the list of action strings permitted on it.
 */
package com.talrovio.model

data class AccessAllowed (
    val actions : List<String>,
    val target : String
)
