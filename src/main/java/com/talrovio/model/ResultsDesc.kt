/*
 * Single-field immutable data class wrapping one resultsNames string; equality compares only that
 * value.
 */
package com.talrovio.model

data class ResultsDesc(
    val resultsNames: String
)
