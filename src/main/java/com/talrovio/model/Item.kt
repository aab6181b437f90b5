/*
 * Immutable record of one item, with price, quantity and promo discount held as strings rather
 * than numbers.
 */
package com.talrovio.model

data class Item(
    val group: String,
    val howItWorksCategory: String,
    val itemPromoCode: String?=null,
    val itemPromoDiscount: String,
    val meta: Meta,
    val name: String,
    val names: Names,
    val panel: Any,
    val price: String,
    val productCode: String,
    val productId: String,
    val quantity: String,
    val store: String
)
