/*
 * Describes a card whose homekitproductcode and image default to null, while all other fields are
 * required.
 */
package com.talrovio.model

data class PopularTestCard(
    val category: String,
    val description: String,
    val homekitproductcode: String? = null,
    val image: Image? = null,
    val link: String,
    val name: String,
    val price: Double
)
