/*
 * Immutable data class grouping identifiers, names, a read flag, result text and the nested Final
 * and partial values.
 */
package com.talrovio.model

data class ResultsData(
    val client: String,
    val hold: String,
    val prsId: String,
    val labId: String,
    val firstName: String,
    val lastName: String,
    val read: Boolean,
    val labDate: String,
    val resultNames: String,
    val abnormalResultText: String,
    val Final: Final,
    val partial: Partial

)
