/*
 * Bundles five required strings for one event, its category, source, status and comments.
 */
package com.talrovio.model

data class IncodeUpdateMetricsRequest (
    val eventType : String,
    val eventCategory : String,
    val source : String,
    val status : String,
    val processingComments : String
)
