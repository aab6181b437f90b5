package com.telrofen.welcome_sdk.data.local

/**
 * A country the ID capture knows, matched by its ISO code against the country the server names
 * when it refuses an ID.
 */
data class CountryEntry(
    val countryCode: String,
    val countryName: String,
)
