package com.telrofen.welcome_sdk

/**
 * The value of a custom tag the host attaches to an interview, keyed by the tag's name.
 */
data class CustomTagValue(val value: String)
