/*
 * Has the same core fields as Order, but final and partial are required, non-null ResultsDesc
 * values, and Order's four extra nullable fields are absent.
 */
package com.talrovio.model

/**
 * Only deliveryDate has a default, so every other argument must be given.
 */
data class Orders( val accession: String,
                  val deliveryDate: String? = null,
                  val description: String,
                  val orderDate: String,
                  val orderNumber: String,
                  val providerFirstName: String,
                  val providerLastName: String,
                  val qdOrder: Boolean,
                  val status: String,
                  val tests: List<String>,
                  val final: ResultsDesc,
                  val partial: ResultsDesc)
