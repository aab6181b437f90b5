package com.talrovio.model

data class RegularHours(
    val friday: String? = null,
    val monday: String? = null,
    val saturday: String? = null,
    val sunday: String? = null,
    val thursday: String? = null,
    val tuesday: String? = null,
    val wednesday: String? = null
)
