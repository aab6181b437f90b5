package com.telrofen.welcome_sdk.data.local

/** A region the server offers, as three texts of its entry in the regions list, in the order the server gives them. */
data class Region(
    val code: String,
    val name: String,
    val description: String
)
