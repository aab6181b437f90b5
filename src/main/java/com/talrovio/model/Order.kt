/*
 * Holds one order as an immutable value, with its dates and identifiers kept as unparsed strings,
 * a list of test strings, and optional final and partial result objects.
 */
package com.talrovio.model

/**
 * The seven nullable parameters default to null, so callers may leave them out, and equality
 * compares every field.
 */
data class Order( val accession: String,
                  val deliveryDate: String? = null,
                  val description: String,
                  val orderDate: String,
                  val orderNumber: String,
                  val providerFirstName: String,
                  val providerLastName: String,
                  val qdOrder: Boolean,
                  val status: String,
                  val tests: List<String>,
                  val final: Final? = null,
                  val partial: Partial? = null,
                  val clientName: String? = null,
                  val patientTat: String? = null,
                  val tatChatbotLink: String? = null,
                  val patientTatChatbot: String? = null)
