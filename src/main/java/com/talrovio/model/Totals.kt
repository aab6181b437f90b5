/*
 * Holds five required Double amounts, an expiration value typed Any, and three optional fields
 * that default to null.
 */
package com.talrovio.model

data class Totals(
    val advancedAccess: Double,
    val cart: Double,
    val expirationDate: Any,
    val groupPromoCode: String? = null,
    val groupPromoDiscount: String? = null,
    val physicianServiceFee: Double? = null,
    val qbs: Double,
    val questDirect: Double,
    val tax: Double
)
